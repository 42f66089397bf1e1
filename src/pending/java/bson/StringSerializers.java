package bson;

import serializers.StringSerializer;

public final class StringSerializers {
   /**
    * Always returns the same shared string serializer.
    */
   public final q9.a_2 serializer() {
      return StringSerializer.INSTANCE;
   }
}
