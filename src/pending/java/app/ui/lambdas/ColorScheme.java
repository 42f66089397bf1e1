/*
 * Immutable value type holding twenty-one colour slots as long values, with equality and hashing
 * over all of them. equals compares the slots pairwise with h0.q.c in declaration order and stops
 * at the first mismatch. hashCode folds the slots in the same order with a multiplier of 31
 * through u.a_2.d.
 */
package app.ui.lambdas;

/**
 * Every field is final and set only by the constructor, so an instance never changes and its hash
 * stays stable while it is used as a map key. A new slot must be added to the constructor, equals
 * and hashCode alike, so that equal schemes keep equal hashes.
 */
public final class ColorScheme {
    public final long primary;
    public final long onPrimary;
    public final long primaryContainer;
    public final long onPrimaryContainer;
    public final long inversePrimary;
    public final long secondary;
    public final long onSecondary;
    public final long secondaryContainer;
    public final long onSecondaryContainer;
    public final long tertiary;
    public final long onTertiary;
    public final long tertiaryContainer;
    public final long onTertiaryContainer;
    public final long background;
    public final long onBackground;
    public final long surface;
    public final long onSurface;
    public final long surfaceVariant;
    public final long onSurfaceVariant;
    public final long outline;
    public final long error;

    /**
     * Takes all twenty-one values by position, in field order. Two swapped long arguments still
     * compile, so every call site must follow this order exactly.
     */
    public ColorScheme(long primary, long onPrimary, long primaryContainer, long onPrimaryContainer,
            long inversePrimary, long secondary, long onSecondary, long secondaryContainer, long onSecondaryContainer,
            long tertiary, long onTertiary, long tertiaryContainer, long onTertiaryContainer, long background,
            long onBackground, long surface, long onSurface, long surfaceVariant, long onSurfaceVariant,
            long outline, long error) {

        this.primary = primary;
        this.onPrimary = onPrimary;
        this.primaryContainer = primaryContainer;
        this.onPrimaryContainer = onPrimaryContainer;
        this.inversePrimary = inversePrimary;
        this.secondary = secondary;
        this.onSecondary = onSecondary;
        this.secondaryContainer = secondaryContainer;
        this.onSecondaryContainer = onSecondaryContainer;
        this.tertiary = tertiary;
        this.onTertiary = onTertiary;
        this.tertiaryContainer = tertiaryContainer;
        this.onTertiaryContainer = onTertiaryContainer;
        this.background = background;
        this.onBackground = onBackground;
        this.surface = surface;
        this.onSurface = onSurface;
        this.surfaceVariant = surfaceVariant;
        this.onSurfaceVariant = onSurfaceVariant;
        this.outline = outline;
        this.error = error;
    }

    @Override
    public final boolean equals(Object other) {
        // The same reference returns true without any slot comparisons.
        if (this == other) {
            return true;
        } else {
            // Null and any object whose class is not exactly ColorScheme fall through to false.
            if (other != null) {
                Class class_ = other.getClass();
                if (ColorScheme.class == class_) {
                    ColorScheme scheme = (ColorScheme) other;

                    // Each slot is compared with h0.q.c. The first mismatch returns false at once,
                    // so order affects only how soon a difference is found.
                    if (!h0.q.c(this.primary, scheme.primary)) {
                        return false;
                    }

                    if (!h0.q.c(this.onPrimary, scheme.onPrimary)) {
                        return false;
                    }

                    if (!h0.q.c(this.primaryContainer, scheme.primaryContainer)) {
                        return false;
                    }

                    if (!h0.q.c(this.onPrimaryContainer, scheme.onPrimaryContainer)) {
                        return false;
                    }

                    if (!h0.q.c(this.inversePrimary, scheme.inversePrimary)) {
                        return false;
                    }

                    if (!h0.q.c(this.secondary, scheme.secondary)) {
                        return false;
                    }

                    if (!h0.q.c(this.onSecondary, scheme.onSecondary)) {
                        return false;
                    }

                    if (!h0.q.c(this.secondaryContainer, scheme.secondaryContainer)) {
                        return false;
                    }

                    if (!h0.q.c(this.onSecondaryContainer, scheme.onSecondaryContainer)) {
                        return false;
                    }

                    if (!h0.q.c(this.tertiary, scheme.tertiary)) {
                        return false;
                    }

                    if (!h0.q.c(this.onTertiary, scheme.onTertiary)) {
                        return false;
                    }

                    if (!h0.q.c(this.tertiaryContainer, scheme.tertiaryContainer)) {
                        return false;
                    }

                    if (!h0.q.c(this.onTertiaryContainer, scheme.onTertiaryContainer)) {
                        return false;
                    }

                    if (!h0.q.c(this.background, scheme.background)) {
                        return false;
                    }

                    if (!h0.q.c(this.onBackground, scheme.onBackground)) {
                        return false;
                    }

                    if (!h0.q.c(this.surface, scheme.surface)) {
                        return false;
                    }

                    if (!h0.q.c(this.onSurface, scheme.onSurface)) {
                        return false;
                    }

                    if (!h0.q.c(this.surfaceVariant, scheme.surfaceVariant)) {
                        return false;
                    }

                    if (!h0.q.c(this.onSurfaceVariant, scheme.onSurfaceVariant)) {
                        return false;
                    }

                    if (!h0.q.c(this.outline, scheme.outline)) {
                        return false;
                    }

                    if (!h0.q.c(this.error, scheme.error)) {
                        return false;
                    }

                    // Reached only after all twenty-one comparisons have passed.
                    return true;
                }
            }

            return false;
        }
    }

    @Override
    public final int hashCode() {
        int colorField = h0.q.m;
        // The hash is seeded with primary's Long.hashCode times 31. Example: primary
        // 0x0000000100000002 gives 1 ^ 2 = 3, so the seed is 93. Each u.a_2.d call then takes the
        // next slot, the running hash and 31.
        int hash = Long.hashCode(this.primary) * 31;
        hash = u.a_2.d(this.onPrimary, hash, 31);
        hash = u.a_2.d(this.primaryContainer, hash, 31);
        hash = u.a_2.d(this.onPrimaryContainer, hash, 31);
        hash = u.a_2.d(this.inversePrimary, hash, 31);
        hash = u.a_2.d(this.secondary, hash, 31);
        hash = u.a_2.d(this.onSecondary, hash, 31);
        hash = u.a_2.d(this.secondaryContainer, hash, 31);
        hash = u.a_2.d(this.onSecondaryContainer, hash, 31);
        hash = u.a_2.d(this.tertiary, hash, 31);
        hash = u.a_2.d(this.onTertiary, hash, 31);
        hash = u.a_2.d(this.tertiaryContainer, hash, 31);
        hash = u.a_2.d(this.onTertiaryContainer, hash, 31);
        hash = u.a_2.d(this.background, hash, 31);
        hash = u.a_2.d(this.onBackground, hash, 31);
        hash = u.a_2.d(this.surface, hash, 31);
        hash = u.a_2.d(this.onSurface, hash, 31);
        hash = u.a_2.d(this.surfaceVariant, hash, 31);
        hash = u.a_2.d(this.onSurfaceVariant, hash, 31);
        hash = u.a_2.d(this.outline, hash, 31);
        // error, the last slot, is added without a further multiply.
        return Long.hashCode(this.error) + hash;
    }
}
