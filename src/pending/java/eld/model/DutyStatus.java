package eld.model;

import enums.ProviderKind;
import app.cognito.serialization.AppUtils;

/**
 * Ordinals follow declaration order, from OFF at 0 to YM at 5.
 */
public enum DutyStatus {
    OFF,
    SB,
    DR,
    ON,
    PC,
    YM;

    private static final ProviderKind $ENTRIES = AppUtils.entriesOf(values());

    public static ProviderKind getEntries() {
        return $ENTRIES;
    }
}
