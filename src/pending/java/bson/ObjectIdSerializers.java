package bson;

import serializers.ObjectIdSerializer;

public final class ObjectIdSerializers {
   /**
    * Always returns the same shared ObjectId serializer.
    */
   public final q9.a_2 serializer() {
      return ObjectIdSerializer.INSTANCE;
   }
}
