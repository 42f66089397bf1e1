/*
 * Two ways a connection can end, Disconnect or SignOut, with getEntries returning the shared list
 * of both.
 */
package eld.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DisconnectAction {
    Disconnect,
    SignOut;

    private static final EnumEntries<DisconnectAction> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<DisconnectAction> getEntries() {
        return $ENTRIES;
    }
}
