/*
 * Six duty status codes held as short constants; getEntries returns them in declaration order, OFF
 * first and YM last.
 */
package eld.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DutyStatus {
    OFF,
    SB,
    DR,
    ON,
    PC,
    YM;

    private static final EnumEntries<DutyStatus> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<DutyStatus> getEntries() {
        return $ENTRIES;
    }
}
