/*
 * Returns the MinKeySerializer held in its INSTANCE field, typed as a KSerializer.
 */
package bson;

import serializers.MinKeySerializer;
import kotlinx.serialization.KSerializer;

public final class MinKeySerializers {
   public final KSerializer serializer() {
      return MinKeySerializer.INSTANCE;
   }
}
