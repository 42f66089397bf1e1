/*
 * Maps each ProfileKind ordinal to a case number in declaration order, PROFILE 1 through UNKNOWN
 * 4, filled once at class load. Each entry is guarded separately, so a constant absent at run time
 * leaves 0 in its slot.
 */
package app.model;

public abstract class ProfileKindSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[ProfileKind.values().length];
        try {
            iArr[ProfileKind.PROFILE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[ProfileKind.SSO_SESSION.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[ProfileKind.SERVICES.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[ProfileKind.UNKNOWN.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
