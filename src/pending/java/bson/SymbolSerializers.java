/*
 * Returns the SymbolSerializer held in its INSTANCE field, typed as a KSerializer.
 */
package bson;

import serializers.SymbolSerializer;
import kotlinx.serialization.KSerializer;

public final class SymbolSerializers {
   public final KSerializer serializer() {
      return SymbolSerializer.INSTANCE;
   }
}
