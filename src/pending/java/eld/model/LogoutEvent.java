package eld.model;

import enums.ProviderKind;
import app.cognito.serialization.AppUtils;

/**
 * DEFAULT is declared before LOGOUT, so DEFAULT holds ordinal 0.
 */
public enum LogoutEvent {
    DEFAULT,
    LOGOUT;

    private static final ProviderKind $ENTRIES = AppUtils.entriesOf(values());

    public static ProviderKind getEntries() {
        return $ENTRIES;
    }
}
