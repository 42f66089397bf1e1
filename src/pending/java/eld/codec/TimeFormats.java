/*
 * Holds shared time and date formats created through lazy factories, a time fields value with all
 * four fields null, and a check that rejects absent fields.
 */
package eld.codec;

import compose.ComposeHelpersKt;
import lazy.LazyValue;
import validation.ValidationException;

public abstract class TimeFormats {

    public static final LazyValue timeFormat = ComposeHelpersKt.lazy(StartSyncCoroutine.timeFormatFactory);

    public static final LazyValue dateFormat = ComposeHelpersKt.lazy(StartSyncCoroutine.dateFormatFactory);

    public static final TimeFieldsImpl emptyFields = new TimeFieldsImpl(null, null, null, null);

    public static final TimeFormat getTimeFormat() {
        LazyValue lazyValue = timeFormat;
        return (TimeFormat) lazyValue.getValue();
    }

    public static final void requireField(Integer value, String fieldName) {
        if (value == null) {
            // A null value throws ValidationException naming the field twice, for example "Can not
            // create a hour from the given input: the field hour is missing" when fieldName is
            // "hour"; any non-null value passes.
            throw new ValidationException("Can not create a " + fieldName + " from the given input: the field " + fieldName + " is missing");
        }
    }
}
