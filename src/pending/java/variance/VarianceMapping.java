/*
 * Fills, once at class load, an array indexed by Variance ordinal, with INVARIANT as 1, IN as 2
 * and OUT as 3; every other ordinal stays 0.
 */
package variance;

import reflection.Variance;

// Ordinal lookup table for switches over Variance.
public abstract class VarianceMapping {
    public static final int[] $SwitchMap$reflection$Variance;

    static {
        int[] ordinals = new int[Variance.values().length];
        // A NoSuchFieldError for a constant that is absent at runtime is ignored, which leaves
        // that slot at 0.
        try {
            ordinals[Variance.INVARIANT.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[Variance.IN.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[Variance.OUT.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$reflection$Variance = ordinals;
    }
}
