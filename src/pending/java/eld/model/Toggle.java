package eld.model;

import enums.ProviderKind;
import app.cognito.serialization.AppUtils;

/**
 * There are two states: ON has ordinal 0 and OFF has ordinal 1.
 */
public enum Toggle {
    ON,
    OFF;

    private static final ProviderKind $ENTRIES = AppUtils.entriesOf(values());

    public static ProviderKind getEntries() {
        return $ENTRIES;
    }
}
