/*
 * Two logout signals, DEFAULT and LOGOUT, returned by getEntries as one list built from values().
 */
package eld.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LogoutEvent {
    DEFAULT,
    LOGOUT;

    private static final EnumEntries<LogoutEvent> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<LogoutEvent> getEntries() {
        return $ENTRIES;
    }
}
