package bson;

import serializers.MaxKeySerializer;

public final class MaxKeySerializers {
   /**
    * Always returns the same shared max-key serializer.
    */
   public final q9.a_2 serializer() {
      return MaxKeySerializer.INSTANCE;
   }
}
