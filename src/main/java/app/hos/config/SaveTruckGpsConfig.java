/*
 * Immutable holder for the saveTruckGps flag, filled in by deserialization. The constructor
 * refuses masks that show the flag missing. Comparison, hashing and text output depend on that
 * flag alone.
 */
package app.hos.config;

public final class SaveTruckGpsConfig {
    public final boolean saveTruckGps;

    public static final SaveTruckGpsCompanion Companion = new SaveTruckGpsCompanion();

    /**
     * The flag is required. seenFields & 1 must equal 1, so a mask of 2 fails while 1 passes.
     */
    public SaveTruckGpsConfig(int seenFields, boolean saveTruckGps) {
        // the single field is required when deserializing
        if (1 != (seenFields & 1)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seenFields, 1, SaveTruckGpsDataSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.saveTruckGps = saveTruckGps;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SaveTruckGpsConfig)) {
            return false;
        } else {
            SaveTruckGpsConfig that = (SaveTruckGpsConfig) other;
            if (this.saveTruckGps != that.saveTruckGps) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(this.saveTruckGps);
    }

    /**
     * Prints as Data(saveTruckGps=true) or Data(saveTruckGps=false); the prefix is Data rather
     * than the class name.
     */
    @Override
    public String toString() {
        return "Data(saveTruckGps=" + this.saveTruckGps + ")";
    }
}
