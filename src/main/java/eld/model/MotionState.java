/*
 * Two motion states, InMotion and NonMotion, with getEntries giving one cached list holding both.
 */
package eld.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MotionState {
    InMotion,
    NonMotion;

    private static final EnumEntries<MotionState> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<MotionState> getEntries() {
        return $ENTRIES;
    }
}
