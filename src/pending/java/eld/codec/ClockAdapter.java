/*
 * Joins the meridiem and tick sink methods into one interface without adding members.
 */
package eld.codec;

public interface ClockAdapter extends MeridiemSink, TickSink {
}
