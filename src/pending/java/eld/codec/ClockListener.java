/*
 * Adds a tick callback to the meridiem sink methods, so listeners receive each Tick value.
 */
package eld.codec;

import parsing.Tick;

public interface ClockListener extends MeridiemSink {
    void onTick(Tick tick);
}
