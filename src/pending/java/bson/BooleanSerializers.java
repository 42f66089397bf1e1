/*
 * Returns the BooleanSerializer held in its INSTANCE field, typed as a KSerializer.
 */
package bson;

import serializers.BooleanSerializer;
import kotlinx.serialization.KSerializer;

public final class BooleanSerializers {
   public final KSerializer serializer() {
      return BooleanSerializer.INSTANCE;
   }
}
