package bson;

import serializers.TimestampSerializer;

public final class TimestampSerializers {
   /**
    * Always returns the same shared timestamp serializer.
    */
   public final q9.a_2 serializer() {
      return TimestampSerializer.INSTANCE;
   }
}
