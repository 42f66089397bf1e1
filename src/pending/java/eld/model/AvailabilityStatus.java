package eld.model;

import enums.ProviderKind;
import app.cognito.serialization.AppUtils;

/**
 * Unknown is a separate third state alongside Available and Unavailable.
 */
public enum AvailabilityStatus {
    Available,
    Unavailable,
    Unknown;

    private static final ProviderKind $ENTRIES = AppUtils.entriesOf(values());

    public static ProviderKind getEntries() {
        return $ENTRIES;
    }
}
