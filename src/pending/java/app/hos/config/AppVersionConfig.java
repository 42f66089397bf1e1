/*
 * Immutable value carrying the appVersion flag from deserialization. The constructor rejects a
 * seen-fields mask without bit 0. Equality, hashing and text output use only the flag.
 */
package app.hos.config;

public final class AppVersionConfig {
    public final boolean appVersion;

    public static final AppVersionCompanion Companion = new AppVersionCompanion();

    /**
     * seenFields & 1 must be 1. A mask of 0 or 2 takes the error branch, which passes the mask,
     * the expected bit and ProviderKind.descriptor to u9.N_2.g.
     */
    public AppVersionConfig(int seenFields, boolean appVersion) {
        // the single field is required when deserializing
        if (1 != (seenFields & 1)) {
            u9.N_2.g(seenFields, 1, ProviderKind.descriptor);
            throw null;
        }
        this.appVersion = appVersion;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof AppVersionConfig)) {
            return false;
        } else {
            AppVersionConfig that = (AppVersionConfig) other;
            if (this.appVersion != that.appVersion) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(this.appVersion);
    }

    @Override
    public String toString() {
        return "Data(appVersion=" + this.appVersion + ")";
    }
}
