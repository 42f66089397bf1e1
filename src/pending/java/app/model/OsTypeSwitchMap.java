/*
 * Maps enums.OsType ordinals to case numbers, Unknown to 1 and Windows to 2; every other constant
 * keeps 0, and a constant missing at run time is skipped.
 */
package app.model;

public abstract class OsTypeSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[enums.OsType.values().length];
        try {
            iArr[enums.OsType.Unknown.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[enums.OsType.Windows.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        $EnumSwitchMapping$0 = iArr;
    }

}
