package bson;

import serializers.UndefinedSerializer;

public final class UndefinedSerializers {
   /**
    * Always returns the same shared undefined serializer.
    */
   public final q9.a_2 serializer() {
      return UndefinedSerializer.INSTANCE;
   }
}
