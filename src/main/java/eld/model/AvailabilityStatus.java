/*
 * Three availability values, with Unknown alongside Available and Unavailable; getEntries returns
 * one list built once when the class loads.
 */
package eld.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AvailabilityStatus {
    Available,
    Unavailable,
    Unknown;

    private static final EnumEntries<AvailabilityStatus> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<AvailabilityStatus> getEntries() {
        return $ENTRIES;
    }
}
