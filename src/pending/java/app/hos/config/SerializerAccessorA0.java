/*
 * Returns SerializerA0.INSTANCE typed as a KSerializer for callers needing that serializer.
 */
package app.hos.config;

import kotlinx.serialization.KSerializer;

public final class SerializerAccessorA0 {
    public final KSerializer serializer() {
        return SerializerA0.INSTANCE;
    }
}
