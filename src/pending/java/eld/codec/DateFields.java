/*
 * Getters and setters for the padding widths of date and time fields, each a nullable boxed value,
 * plus a short-millis flag.
 */
package eld.codec;

public interface DateFields {
    void setDayPadding(Integer value);

    void setMonthPadding(Integer value);

    Integer getHourPad();

    Integer getMillisPad();

    Boolean getMillisPadShort();

    Integer getMinutePad();

    void setMillisPadShort(Boolean value);

    void setYearPadding(Integer value);
}
