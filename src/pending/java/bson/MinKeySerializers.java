package bson;

import serializers.MinKeySerializer;

public final class MinKeySerializers {
   /**
    * Always returns the same shared min-key serializer.
    */
   public final q9.a_2 serializer() {
      return MinKeySerializer.INSTANCE;
   }
}
