/*
 * Returns the DateTimeSerializer held in its INSTANCE field, typed as a KSerializer.
 */
package bson;

import serializers.DateTimeSerializer;
import kotlinx.serialization.KSerializer;

public final class DateTimeSerializers {
   public final KSerializer serializer() {
      return DateTimeSerializer.INSTANCE;
   }
}
