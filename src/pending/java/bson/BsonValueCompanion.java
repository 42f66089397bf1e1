/*
 * Returns ValueSerializer.INSTANCE as a KSerializer, reached through BsonValue's static Companion
 * field.
 */
package bson;

import serializers.ValueSerializer;
import kotlinx.serialization.KSerializer;

public final class BsonValueCompanion {
   public final KSerializer serializer() {
      return ValueSerializer.INSTANCE;
   }
}
