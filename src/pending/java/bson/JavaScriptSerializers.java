package bson;

import serializers.JavaScriptSerializer;

public final class JavaScriptSerializers {
   /**
    * Always returns the same shared JavaScript serializer.
    */
   public final q9.a_2 serializer() {
      return JavaScriptSerializer.INSTANCE;
   }
}
