/*
 * Returns the NumberSerializer held in its INSTANCE field, typed as a KSerializer.
 */
package bson;

import serializers.NumberSerializer;
import kotlinx.serialization.KSerializer;

public final class NumberSerializers {
   public final KSerializer serializer() {
      return NumberSerializer.INSTANCE;
   }
}
