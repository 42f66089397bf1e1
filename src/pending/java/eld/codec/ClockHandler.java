/*
 * Combines the listener, source and adapter clock interfaces into one type that adds nothing.
 */
package eld.codec;

public interface ClockHandler extends ClockListener, ClockSource, ClockAdapter {
}
