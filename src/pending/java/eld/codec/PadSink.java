/*
 * A text sink that sets pad modes for hour, minute and second.
 */
package eld.codec;

public interface PadSink extends TextSink {
    void padHour(PadMode padMode);

    void padMinute(PadMode padMode);

    void padSecond(PadMode padMode);
}
