/*
 * Returns the BinarySerializer held in its INSTANCE field, typed as a KSerializer.
 */
package bson;

import serializers.BinarySerializer;
import kotlinx.serialization.KSerializer;

public final class BinarySerializers {
   public final KSerializer serializer() {
      return BinarySerializer.INSTANCE;
   }
}
