package bson;

import serializers.NumberSerializer;

public final class NumberSerializers {
   /**
    * Always returns the same shared number serializer.
    */
   public final q9.a_2 serializer() {
      return NumberSerializer.INSTANCE;
   }
}
