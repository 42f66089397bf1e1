/*
 * Lists three app states and hands out one shared, read-only EnumEntries list of them in
 * declaration order.
 */
package eld.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AppStatus {
    Active,
    Inactive,
    Background;

    private static final EnumEntries<AppStatus> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<AppStatus> getEntries() {
        return $ENTRIES;
    }
}
