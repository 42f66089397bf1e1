/*
 * Builds, once at class load, an array indexed by LayoutDirection ordinal that maps Ltr to case 1
 * and Rtl to case 2, leaving 0 for any other constant.
 */
package layouts;

import androidx.compose.ui.unit.LayoutDirection;

// Ordinal lookup table for switches over LayoutDirection.
public abstract class LayoutDirectionMapping {
    public static final int[] $SwitchMap$ui$LayoutDirection;

    static {
        int[] ordinals = new int[LayoutDirection.values().length];
        try {
            ordinals[LayoutDirection.Ltr.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[LayoutDirection.Rtl.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$ui$LayoutDirection = ordinals;
    }
}
