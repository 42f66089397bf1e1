/*
 * Returns ProviderKind.INSTANCE, the serializer exposed through AppVersionConfig.Companion.
 */
package app.hos.config;

import kotlinx.serialization.KSerializer;

public final class AppVersionCompanion {
    public final KSerializer serializer() {
        return ProviderKind.INSTANCE;
    }
}
