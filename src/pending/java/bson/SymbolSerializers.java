package bson;

import serializers.SymbolSerializer;

public final class SymbolSerializers {
   /**
    * Always returns the same shared symbol serializer.
    */
   public final q9.a_2 serializer() {
      return SymbolSerializer.INSTANCE;
   }
}
