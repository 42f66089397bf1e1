package bson;

import serializers.DecimalSerializer;

public final class DecimalSerializers {
   /**
    * Always returns the same shared decimal serializer.
    */
   public final q9.a_2 serializer() {
      return DecimalSerializer.INSTANCE;
   }
}
