package eld.model;

import enums.ProviderKind;
import app.cognito.serialization.AppUtils;

/**
 * Constant order fixes the ordinals and the order of the cached entries.
 */
public enum AppStatus {
    Active,
    Inactive,
    Background;

    private static final ProviderKind $ENTRIES = AppUtils.entriesOf(values());

    public static ProviderKind getEntries() {
        return $ENTRIES;
    }
}
