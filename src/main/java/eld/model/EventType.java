/*
 * Six event kinds, from DUTY_STATUS and INTERMEDIATE to LOGIN, ENGINE, CERT and ERROR, with one
 * cached entries list.
 */
package eld.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum EventType {
    DUTY_STATUS,
    INTERMEDIATE,
    LOGIN,
    ENGINE,
    CERT,
    ERROR;

    private static final EnumEntries<EventType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<EventType> getEntries() {
        return $ENTRIES;
    }
}
