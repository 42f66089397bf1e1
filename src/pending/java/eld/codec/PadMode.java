/*
 * Three padding choices, NONE, ZERO or SPACE, with their entries listed once through
 * AppUtils.entriesOf.
 */
package eld.codec;

import enums.ProviderKind;
import app.cognito.serialization.AppUtils;

public enum PadMode {
    NONE,
    ZERO,
    SPACE;

    private static final ProviderKind $ENTRIES = AppUtils.entriesOf(values());

    public static ProviderKind getEntries() {
        return $ENTRIES;
    }
}
