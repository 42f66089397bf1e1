/*
 * BSON value reporting type NULL. INSTANCE is created in the static initializer, and toString
 * always returns BsonNull().
 */
package bson;

import compose.ComposeHelpersKt;
import kotlinx.serialization.KSerializer;

public final class BsonNull extends BsonValue {
   public static final BsonNull INSTANCE;
   public static final t7.f_2 SERIALIZER_HOLDER$delegate;

   @Override
   public final BsonType getBsonType() {
      return BsonType.NULL;
   }

   /**
    * The holder is built with lazyOf from SerializerLambdas.NULL in PUBLICATION mode; this method
    * casts whatever getValue returns to KSerializer.
    */
   public final KSerializer serializer() {
      t7.f_2 holder = SERIALIZER_HOLDER$delegate;
      return (KSerializer)holder.getValue();
   }

   @Override
   public final String toString() {
      return "BsonNull()";
   }

   static {
      BsonNull instance = new BsonNull();
      INSTANCE = instance;
      SERIALIZER_HOLDER$delegate = ComposeHelpersKt.lazyOf(t7.h_2.PUBLICATION, SerializerLambdas.NULL);
   }
}
