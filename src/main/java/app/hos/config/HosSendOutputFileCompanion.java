/*
 * Returns the shared MutationSendFmcsaFileDataSerializer instance, reached through
 * HosSendOutputFileConfig.Companion.
 */
package app.hos.config;

import kotlinx.serialization.KSerializer;

public final class HosSendOutputFileCompanion {
    public final KSerializer serializer() {
        return MutationSendFmcsaFileDataSerializer.INSTANCE;
    }
}
