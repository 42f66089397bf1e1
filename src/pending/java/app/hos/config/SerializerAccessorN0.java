/*
 * Returns SerializerM0.INSTANCE, not an N0 serializer, typed as a KSerializer.
 */
package app.hos.config;

import kotlinx.serialization.KSerializer;

public final class SerializerAccessorN0 {
    public final KSerializer serializer() {
        return SerializerM0.INSTANCE;
    }
}
