/*
 * Nullable hour, minute, second and millisecond values, each with a getter and a setter.
 */
package eld.codec;

public interface TimeFields {

    Integer getHourValue();

    Integer getMillisValue();

    Integer getMinuteValue();

    Integer getSecondValue();

    void setHour(Integer value);

    void setMillis(Integer value);

    void setMinute(Integer value);

    void setSecond(Integer value);
}
