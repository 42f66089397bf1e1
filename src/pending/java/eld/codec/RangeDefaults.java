/*
 * Shared range rules for date fields, built once at class load: month 1 to 12, day 1 to 31,
 * weekday 1 to 7, and a year range given no lower or upper limit.
 */
package eld.codec;

import parsing.Bounds;
import parsing.FieldRange;
import parsing.Validator;

public abstract class RangeDefaults {
    public static final FieldRange yearRange = new FieldRange(new Bounds(YearProperty.INSTANCE), null, 14);

    public static final Validator monthRange = new Validator(new Bounds(MonthProperty.INSTANCE), 1, 12, null, null, 56);

    public static final Validator dayRange = new Validator(new Bounds(DayProperty.INSTANCE), 1, 31, null, null, 56);

    public static final Validator weekdayRange = new Validator(new Bounds(WeekdayProperty.INSTANCE), 1, 7, null, null, 56);
}
