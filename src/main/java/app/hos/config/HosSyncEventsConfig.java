/*
 * Carries the hosSyncEvents flag as an immutable value created during deserialization. The
 * constructor checks the seen-fields mask and raises a missing-field error when the flag was not
 * read. equals, hashCode and toString all use just the flag.
 */
package app.hos.config;

public final class HosSyncEventsConfig {
    public final boolean hosSyncEvents;

    public static final HosSyncEventsCompanion Companion = new HosSyncEventsCompanion();

    /**
     * Bit 0 of seenFields must be set. For example, a mask of 0 means the flag never appeared and
     * the constructor throws instead of defaulting to false.
     */
    public HosSyncEventsConfig(int seenFields, boolean hosSyncEvents) {
        // the single field is required when deserializing
        if (1 != (seenFields & 1)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seenFields, 1, MutationHosSyncDataSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.hosSyncEvents = hosSyncEvents;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof HosSyncEventsConfig)) {
            return false;
        } else {
            HosSyncEventsConfig that = (HosSyncEventsConfig) other;
            if (this.hosSyncEvents != that.hosSyncEvents) {
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Boolean.hashCode gives 1231 for true and 1237 for false, so the two possible values hash
     * differently.
     */
    @Override
    public int hashCode() {
        return Boolean.hashCode(this.hosSyncEvents);
    }

    @Override
    public String toString() {
        return "Data(hosSyncEvents=" + this.hosSyncEvents + ")";
    }
}
