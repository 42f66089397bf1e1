/*
 * Extends the tick sink with a callback for each second that receives a Tick.
 */
package eld.codec;

import parsing.Tick;

public interface ClockSource extends TickSink {
    void onSecond(Tick tick);
}
