/*
 * Returns SerializerD.INSTANCE typed as a KSerializer for callers needing it.
 */
package app.hos.config;

import kotlinx.serialization.KSerializer;

public final class SerializerAccessorD {
    public final KSerializer serializer() {
        return SerializerD.INSTANCE;
    }
}
