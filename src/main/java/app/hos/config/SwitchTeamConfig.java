/*
 * Immutable wrapper for the switchTeam flag created during deserialization. The constructor
 * demands the flag's bit in the seen-fields mask. equals and hashCode compare only that flag, so
 * all instances fall into two equal groups.
 */
package app.hos.config;

public final class SwitchTeamConfig {
    public final boolean switchTeam;

    public static final SwitchTeamCompanion Companion = new SwitchTeamCompanion();

    /**
     * Bit 0 of seenFields marks switchTeam as read. With a mask of 0, 0 & 1 = 0, so construction
     * stops with the missing-field error.
     */
    public SwitchTeamConfig(int seenFields, boolean switchTeam) {
        // the single field is required when deserializing
        if (1 != (seenFields & 1)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seenFields, 1, SwitchTeamDataSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.switchTeam = switchTeam;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SwitchTeamConfig)) {
            return false;
        } else {
            SwitchTeamConfig that = (SwitchTeamConfig) other;
            if (this.switchTeam != that.switchTeam) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(this.switchTeam);
    }

    @Override
    public String toString() {
        return "Data(switchTeam=" + this.switchTeam + ")";
    }
}
