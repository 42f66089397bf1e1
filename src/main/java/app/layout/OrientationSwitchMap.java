/*
 * Builds a table from Orientation ordinal to switch case number: HORIZONTAL gives 1 and VERTICAL
 * gives 2.
 */
package app.layout;

public abstract class OrientationSwitchMap {
    public static final int[] $SwitchMap$app$layout$Orientation;

    static {
        int[] ordinals = new int[Orientation.values().length];
        // A NoSuchFieldError is swallowed, which leaves that slot at 0.
        try {
            ordinals[Orientation.HORIZONTAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[Orientation.VERTICAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$layout$Orientation = ordinals;
    }
}
