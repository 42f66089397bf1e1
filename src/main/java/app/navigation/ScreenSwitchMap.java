/*
 * Builds a table from each Screen ordinal to a switch case number, numbered 1 to 7 in declaration
 * order. A slot left unset stays 0.
 */
package app.navigation;

public abstract class ScreenSwitchMap {
    public static final int[] $SwitchMap$app$navigation$Screen;

    static {
        int[] ordinals = new int[Screen.values().length];
        // Each entry has its own try, so a constant missing at run time skips only its own slot.
        // E.g. CoDriver, ordinal 6, maps to 7.
        try {
            ordinals[Screen.Main.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[Screen.Logs.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[Screen.DotInspection.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[Screen.DVIR.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[Screen.Rules.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[Screen.Account.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[Screen.CoDriver.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$navigation$Screen = ordinals;
    }
}
