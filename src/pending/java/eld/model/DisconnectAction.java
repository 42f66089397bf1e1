package eld.model;

import enums.ProviderKind;
import app.cognito.serialization.AppUtils;

/**
 * Disconnect and SignOut are distinct actions with ordinals 0 and 1.
 */
public enum DisconnectAction {
    Disconnect,
    SignOut;

    private static final ProviderKind $ENTRIES = AppUtils.entriesOf(values());

    public static ProviderKind getEntries() {
        return $ENTRIES;
    }
}
