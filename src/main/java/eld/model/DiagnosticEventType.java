/*
 * Four diagnostic event kinds, a logged or error form and a cleared form of each, exposed through
 * one cached entries list.
 */
package eld.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DiagnosticEventType {
    DiagCleared,
    DiagLogged,
    EldError,
    EldErrorCleared;

    private static final EnumEntries<DiagnosticEventType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<DiagnosticEventType> getEntries() {
        return $ENTRIES;
    }
}
