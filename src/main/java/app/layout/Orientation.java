/*
 * Two layout directions, with one cached entries list that every getEntries call returns.
 */
package app.layout;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum Orientation {
    HORIZONTAL,
    VERTICAL;

    private static final EnumEntries<Orientation> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<Orientation> getEntries() {
        return $ENTRIES;
    }
}
