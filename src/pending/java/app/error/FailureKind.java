/*
 * Four failure categories, with a cached entries list built through AppUtils and returned by
 * getEntries.
 */
package app.error;

import app.cognito.serialization.AppUtils;

import kotlin.enums.EnumEntries;

public enum FailureKind {
    ServerSide,
    ClientSide,
    Throttling,
    Transient;

    private static final EnumEntries<FailureKind> $ENTRIES = AppUtils.enumEntries(values());

    public static EnumEntries<FailureKind> getEntries() {
        return $ENTRIES;
    }
}
