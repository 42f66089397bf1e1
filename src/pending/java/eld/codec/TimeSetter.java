/*
 * Getter and setter pairs for day, month, year, offset, meridiem and zone, with boxed Integer
 * values that may be null.
 */
package eld.codec;

import zones.ZoneId;

public interface TimeSetter {
    void setDay(Integer value);

    void setMeridiem(Meridiem meridiem);

    void setMonth(Integer value);

    void setOffset(Integer value);

    void setYear(Integer value);

    void setZone(ZoneId zoneId);

    Meridiem getMeridiem();

    Integer getDay();

    Integer getMonth();

    Integer getOffset();

    Integer getYear();

    ZoneId getZone();
}
