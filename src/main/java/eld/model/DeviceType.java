/*
 * Enumerates five device kinds and returns them through a single EnumEntries list built from
 * values() at class load.
 */
package eld.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DeviceType {
    GSM,
    MAC,
    PT30,
    PT_SDK,
    FMM001;

    private static final EnumEntries<DeviceType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<DeviceType> getEntries() {
        return $ENTRIES;
    }
}
