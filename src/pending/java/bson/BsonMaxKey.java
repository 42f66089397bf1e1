/*
 * BSON value reporting type MAX_KEY. INSTANCE is created in the static initializer, and toString
 * always returns BsonMaxKey().
 */
package bson;

import compose.ComposeHelpersKt;
import kotlinx.serialization.KSerializer;

public final class BsonMaxKey extends BsonValue {
   public static final BsonMaxKey INSTANCE;
   public static final t7.f_2 SERIALIZER_HOLDER$delegate;

   @Override
   public final BsonType getBsonType() {
      return BsonType.MAX_KEY;
   }

   /**
    * The holder is built with lazyOf from SerializerLambdas.MAX_KEY in PUBLICATION mode; this
    * method casts whatever getValue returns to KSerializer.
    */
   public final KSerializer serializer() {
      t7.f_2 holder = SERIALIZER_HOLDER$delegate;
      return (KSerializer)holder.getValue();
   }

   @Override
   public final String toString() {
      return "BsonMaxKey()";
   }

   static {
      BsonMaxKey instance = new BsonMaxKey();
      INSTANCE = instance;
      SERIALIZER_HOLDER$delegate = ComposeHelpersKt.lazyOf(t7.h_2.PUBLICATION, SerializerLambdas.MAX_KEY);
   }
}
