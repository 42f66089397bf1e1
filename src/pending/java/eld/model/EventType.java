package eld.model;

import enums.ProviderKind;
import app.cognito.serialization.AppUtils;

/**
 * Six kinds; inserting one shifts the ordinals of all later constants.
 */
public enum EventType {
    DUTY_STATUS,
    INTERMEDIATE,
    LOGIN,
    ENGINE,
    CERT,
    ERROR;

    private static final ProviderKind $ENTRIES = AppUtils.entriesOf(values());

    public static ProviderKind getEntries() {
        return $ENTRIES;
    }
}
