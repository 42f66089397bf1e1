/*
 * Holds three one-element attribute id arrays that are set once at class load; nameAttrs and
 * otherNameAttrs hold the same id.
 */
package lifecycles;

public abstract class StyleableIds {
    public static final int[] nameAttrs;
    public static final int[] otherNameAttrs;
    public static final int[] appAttrs;

    static {
        appAttrs = new int[]{2130903395};
        nameAttrs = new int[]{16842755};
        otherNameAttrs = new int[]{16842755};
    }
}
