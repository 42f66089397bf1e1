/*
 * Returns the TimestampSerializer held in its INSTANCE field, typed as a KSerializer.
 */
package bson;

import serializers.TimestampSerializer;
import kotlinx.serialization.KSerializer;

public final class TimestampSerializers {
   public final KSerializer serializer() {
      return TimestampSerializer.INSTANCE;
   }
}
