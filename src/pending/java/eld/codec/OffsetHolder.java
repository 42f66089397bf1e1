/*
 * Wraps one Bounds built on OffsetProperty, created fresh with each holder instance.
 */
package eld.codec;

import parsing.Bounds;

public final class OffsetHolder {
    public final Bounds offset = new Bounds(OffsetProperty.INSTANCE);
}
