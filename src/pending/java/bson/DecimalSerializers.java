/*
 * Returns the DecimalSerializer held in its INSTANCE field, typed as a KSerializer.
 */
package bson;

import serializers.DecimalSerializer;
import kotlinx.serialization.KSerializer;

public final class DecimalSerializers {
   public final KSerializer serializer() {
      return DecimalSerializer.INSTANCE;
   }
}
