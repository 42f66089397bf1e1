/*
 * Holds two fixed integer attribute-id arrays: STYLE_ATTRS with two entries and LAYOUT_ATTRS with
 * seven.
 */
package resources;

public abstract class StyleableIds {
   public static final int[] STYLE_ATTRS = new int[]{2130903638, 2130904026};
   public static final int[] LAYOUT_ATTRS;

   static {
      LAYOUT_ATTRS = new int[]{16842931, 2130903651, 2130903652, 2130903653, 2130903698, 2130903707, 2130903708};
   }
}
