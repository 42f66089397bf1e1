/*
 * Returns the UndefinedSerializer held in its INSTANCE field, typed as a KSerializer.
 */
package bson;

import serializers.UndefinedSerializer;
import kotlinx.serialization.KSerializer;

public final class UndefinedSerializers {
   public final KSerializer serializer() {
      return UndefinedSerializer.INSTANCE;
   }
}
