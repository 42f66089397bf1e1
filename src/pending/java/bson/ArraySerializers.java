package bson;

import serializers.ArraySerializer;

public final class ArraySerializers {
   /**
    * Always returns the same shared array serializer.
    */
   public final q9.a_2 serializer() {
      return ArraySerializer.INSTANCE;
   }
}
