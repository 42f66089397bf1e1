/*
 * Immutable value wrapping a single hosSyncComments flag produced by deserialization. Construction
 * fails when the seen-fields mask shows the flag was absent. Equality and hashing depend only on
 * the flag's value.
 */
package app.hos.config;

public final class HosSyncCommentsConfig {
    public final boolean hosSyncComments;

    public static final HosSyncCommentsCompanion Companion = new HosSyncCommentsCompanion();

    /**
     * Only bit 0 of seenFields is checked: 0 or 2 fail because bit 0 is clear, and 1 or 3 succeed.
     * Other set bits do not matter.
     */
    public HosSyncCommentsConfig(int seenFields, boolean hosSyncComments) {
        // the single field is required when deserializing
        if (1 != (seenFields & 1)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seenFields, 1, SyncCommentsDataSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.hosSyncComments = hosSyncComments;
    }

    /**
     * Two instances are equal only when their hosSyncComments flags match, which keeps equals
     * consistent with hashCode below.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof HosSyncCommentsConfig)) {
            return false;
        } else {
            HosSyncCommentsConfig that = (HosSyncCommentsConfig) other;
            if (this.hosSyncComments != that.hosSyncComments) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(this.hosSyncComments);
    }

    @Override
    public String toString() {
        return "Data(hosSyncComments=" + this.hosSyncComments + ")";
    }
}
