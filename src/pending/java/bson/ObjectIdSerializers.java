/*
 * Returns the ObjectIdSerializer held in its INSTANCE field, typed as a KSerializer.
 */
package bson;

import serializers.ObjectIdSerializer;
import kotlinx.serialization.KSerializer;

public final class ObjectIdSerializers {
   public final KSerializer serializer() {
      return ObjectIdSerializer.INSTANCE;
   }
}
