/*
 * Returns the JavaScriptSerializer held in its INSTANCE field, typed as a KSerializer.
 */
package bson;

import serializers.JavaScriptSerializer;
import kotlinx.serialization.KSerializer;

public final class JavaScriptSerializers {
   public final KSerializer serializer() {
      return JavaScriptSerializer.INSTANCE;
   }
}
