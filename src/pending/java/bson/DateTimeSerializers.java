package bson;

import serializers.DateTimeSerializer;

public final class DateTimeSerializers {
   /**
    * Always returns the same shared date-time serializer.
    */
   public final q9.a_2 serializer() {
      return DateTimeSerializer.INSTANCE;
   }
}
