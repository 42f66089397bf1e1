package eld.model;

import enums.ProviderKind;
import app.cognito.serialization.AppUtils;

/**
 * InMotion has ordinal 0 and NonMotion ordinal 1, by declaration order.
 */
public enum MotionState {
    InMotion,
    NonMotion;

    private static final ProviderKind $ENTRIES = AppUtils.entriesOf(values());

    public static ProviderKind getEntries() {
        return $ENTRIES;
    }
}
