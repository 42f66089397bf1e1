/*
 * Seven values for the current-screen state, with one cached entries list that getEntries returns.
 */
package app.navigation;

import app.cognito.serialization.AppUtils;

import kotlin.enums.EnumEntries;

public enum Screen {
    Main,
    Logs,
    DotInspection,
    DVIR,
    Rules,
    Account,
    CoDriver;

    private static final EnumEntries<Screen> $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static EnumEntries<Screen> getEntries() {
        return $ENTRIES;
    }
}
