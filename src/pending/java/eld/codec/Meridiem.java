/*
 * AM and PM markers, with their entries list built once through AppUtils.entriesOf.
 */
package eld.codec;

import enums.ProviderKind;
import app.cognito.serialization.AppUtils;

public enum Meridiem {
    AM,
    PM;

    private static final ProviderKind $ENTRIES = AppUtils.entriesOf(values());

    public static ProviderKind getEntries() {
        return $ENTRIES;
    }
}
