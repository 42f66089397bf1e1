/*
 * Driver, CoDriver or Unidentified as the role of a driver, exposed through one EnumEntries list
 * built at class load.
 */
package eld.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DriverType {
    Driver,
    CoDriver,
    Unidentified;

    private static final EnumEntries<DriverType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<DriverType> getEntries() {
        return $ENTRIES;
    }
}
