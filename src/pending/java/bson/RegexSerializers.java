package bson;

import serializers.RegexSerializer;

public final class RegexSerializers {
   /**
    * Always returns the same shared regex serializer.
    */
   public final q9.a_2 serializer() {
      return RegexSerializer.INSTANCE;
   }
}
