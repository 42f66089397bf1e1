/*
 * Maps each G3.h_2 constant's ordinal to a case number, 1 for CHILD and 2 for CURRENT, leaving all
 * others at 0.
 */
package app.markup;

import G3.h_2;

public abstract class NodeKindSwitchMap {
    public static final int[] $SwitchMap$G3$h_2;

    static {
        int[] iArr = new int[h_2.values().length];
        try {
            // A NoSuchFieldError is swallowed here, leaving that slot at 0.
            iArr[h_2.CHILD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[h_2.CURRENT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$G3$h_2 = iArr;
    }
}
