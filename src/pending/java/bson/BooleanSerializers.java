package bson;

import serializers.BooleanSerializer;

public final class BooleanSerializers {
   /**
    * Always returns the same shared boolean serializer.
    */
   public final q9.a_2 serializer() {
      return BooleanSerializer.INSTANCE;
   }
}
