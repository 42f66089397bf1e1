/*
 * Returns MutationHosSyncDataSerializer.INSTANCE, the serializer exposed by
 * HosSyncEventsConfig.Companion.
 */
package app.hos.config;

import kotlinx.serialization.KSerializer;

public final class HosSyncEventsCompanion {
    public final KSerializer serializer() {
        return MutationHosSyncDataSerializer.INSTANCE;
    }
}
