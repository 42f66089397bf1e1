/*
 * Returns the RegexSerializer held in its INSTANCE field, typed as a KSerializer.
 */
package bson;

import serializers.RegexSerializer;
import kotlinx.serialization.KSerializer;

public final class RegexSerializers {
   public final KSerializer serializer() {
      return RegexSerializer.INSTANCE;
   }
}
