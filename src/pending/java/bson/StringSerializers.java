/*
 * Returns the StringSerializer held in its INSTANCE field, typed as a KSerializer.
 */
package bson;

import serializers.StringSerializer;
import kotlinx.serialization.KSerializer;

public final class StringSerializers {
   public final KSerializer serializer() {
      return StringSerializer.INSTANCE;
   }
}
