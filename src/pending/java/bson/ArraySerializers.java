/*
 * Returns the ArraySerializer held in its INSTANCE field, typed as a KSerializer.
 */
package bson;

import serializers.ArraySerializer;
import kotlinx.serialization.KSerializer;

public final class ArraySerializers {
   public final KSerializer serializer() {
      return ArraySerializer.INSTANCE;
   }
}
