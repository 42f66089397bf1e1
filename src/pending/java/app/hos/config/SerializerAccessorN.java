/*
 * Returns StartSyncCoroutine.INSTANCE, handed out as a KSerializer despite its type name.
 */
package app.hos.config;

import kotlinx.serialization.KSerializer;

public final class SerializerAccessorN {
    public final KSerializer serializer() {
        return StartSyncCoroutine.INSTANCE;
    }
}
