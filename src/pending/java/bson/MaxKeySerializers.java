/*
 * Returns the MaxKeySerializer held in its INSTANCE field, typed as a KSerializer.
 */
package bson;

import serializers.MaxKeySerializer;
import kotlinx.serialization.KSerializer;

public final class MaxKeySerializers {
   public final KSerializer serializer() {
      return MaxKeySerializer.INSTANCE;
   }
}
