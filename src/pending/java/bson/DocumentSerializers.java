/*
 * Returns the DocumentSerializer held in its INSTANCE field, typed as a KSerializer.
 */
package bson;

import serializers.DocumentSerializer;
import kotlinx.serialization.KSerializer;

public final class DocumentSerializers {
   public final KSerializer serializer() {
      return DocumentSerializer.INSTANCE;
   }
}
