package bson;

import serializers.DocumentSerializer;

public final class DocumentSerializers {
   /**
    * Always returns the same shared document serializer.
    */
   public final q9.a_2 serializer() {
      return DocumentSerializer.INSTANCE;
   }
}
