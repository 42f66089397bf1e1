/*
 * BSON value reporting type MIN_KEY. INSTANCE is created in the static initializer, and toString
 * always returns BsonMinKey().
 */
package bson;

import compose.ComposeHelpersKt;
import kotlinx.serialization.KSerializer;

public final class BsonMinKey extends BsonValue {
   public static final BsonMinKey INSTANCE;
   public static final t7.f_2 SERIALIZER_HOLDER$delegate;

   @Override
   public final BsonType getBsonType() {
      return BsonType.MIN_KEY;
   }

   /**
    * The holder is built with lazyOf from SerializerLambdas.MIN_KEY in PUBLICATION mode; this
    * method casts whatever getValue returns to KSerializer.
    */
   public final KSerializer serializer() {
      t7.f_2 holder = SERIALIZER_HOLDER$delegate;
      return (KSerializer)holder.getValue();
   }

   @Override
   public final String toString() {
      return "BsonMinKey()";
   }

   static {
      BsonMinKey instance = new BsonMinKey();
      INSTANCE = instance;
      SERIALIZER_HOLDER$delegate = ComposeHelpersKt.lazyOf(t7.h_2.PUBLICATION, SerializerLambdas.MIN_KEY);
   }
}
