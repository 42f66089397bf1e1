package bson;

import serializers.ValueSerializer;

public final class BsonValueCompanion {
   /**
    * Always returns the shared serializer that handles any BSON value.
    */
   public final q9.a_2 serializer() {
      return ValueSerializer.INSTANCE;
   }
}
