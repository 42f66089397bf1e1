/*
 * Shared range validators for clock fields, built once at class load: hour 0 to 18, and minute and
 * second 0 to 59, each also passed 0 as a further argument.
 */
package eld.codec;

import parsing.Bounds;
import parsing.Validator;

public abstract class Validators {
    public static final Validator hourRange;

    public static final Validator minuteRange;

    public static final Validator secondRange;

    static {
        // One OffsetHolder is created here and passed to all three validators, so they share the
        // same instance.
        OffsetHolder offset = new OffsetHolder();
        Bounds bounds = new Bounds(HourProperty.INSTANCE);
        hourRange = new Validator(bounds, 0, 18, 0, offset, 8);
        Bounds bounds2 = new Bounds(MinuteProperty.INSTANCE);
        minuteRange = new Validator(bounds2, 0, 59, 0, offset, 8);
        Bounds bounds3 = new Bounds(SecondProperty.INSTANCE);
        secondRange = new Validator(bounds3, 0, 59, 0, offset, 8);
    }
}
