/*
 * A text sink that takes time fields, day, month and year pad modes, and a finish call.
 */
package eld.codec;

public interface TickSink extends TextSink {
    void appendField(TimeField timeField);

    void finish();

    void setDayPadMode(PadMode padMode);

    void setMonthPadMode(PadMode padMode);

    void setYearPadMode(PadMode padMode);
}
