/*
 * A text sink that also accepts hour, minute and second pad modes and an AM/PM style.
 */
package eld.codec;

public interface MeridiemSink extends TextSink {
    void setHourPadMode(PadMode padMode);

    void setMinutePadMode(PadMode padMode);

    void setSecondPadMode(PadMode padMode);

    void setAmPmStyle(TimeFormat timeFormat);
}
