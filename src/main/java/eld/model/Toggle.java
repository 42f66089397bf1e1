/*
 * A two-value ON or OFF switch; getEntries returns the shared list with ON first.
 */
package eld.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Toggle {
    ON,
    OFF;

    private static final EnumEntries<Toggle> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<Toggle> getEntries() {
        return $ENTRIES;
    }
}
