/*
 * Immutable value holding one boolean, hosSendOutputFile, built from deserialized input. The
 * constructor takes a bitmask of the fields that were read and rejects input that lacked the flag.
 * equals, hashCode and toString each look only at that flag.
 */
package app.hos.config;

public final class HosSendOutputFileConfig {
    public final boolean hosSendOutputFile;

    public static final HosSendOutputFileCompanion Companion = new HosSendOutputFileCompanion();

    /**
     * seenFields is a bitmask of the fields read, and bit 0 stands for this flag. For example,
     * seenFields 2 gives 2 & 1 = 0 and raises the missing-field error, while 1 or 3 pass.
     */
    public HosSendOutputFileConfig(int seenFields, boolean hosSendOutputFile) {
        // the single field is required when deserializing
        if (1 != (seenFields & 1)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seenFields, 1, MutationSendFmcsaFileDataSerializer.INSTANCE.getDescriptor());
            // throwMissingFieldException throws on its own, so this statement is not reached.
            throw null;
        }
        this.hosSendOutputFile = hosSendOutputFile;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof HosSendOutputFileConfig)) {
            return false;
        } else {
            HosSendOutputFileConfig that = (HosSendOutputFileConfig) other;
            if (this.hosSendOutputFile != that.hosSendOutputFile) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(this.hosSendOutputFile);
    }

    @Override
    public String toString() {
        return "Data(hosSendOutputFile=" + this.hosSendOutputFile + ")";
    }
}
