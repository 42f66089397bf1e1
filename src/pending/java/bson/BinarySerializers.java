package bson;

import serializers.BinarySerializer;

public final class BinarySerializers {
   /**
    * Always returns the same shared binary serializer.
    */
   public final q9.a_2 serializer() {
      return BinarySerializer.INSTANCE;
   }
}
