package eld.model;

import enums.ProviderKind;
import app.cognito.serialization.AppUtils;

/**
 * Unidentified is a third constant alongside Driver and CoDriver, with ordinal 2.
 */
public enum DriverType {
    Driver,
    CoDriver,
    Unidentified;

    private static final ProviderKind $ENTRIES = AppUtils.entriesOf(values());

    public static ProviderKind getEntries() {
        return $ENTRIES;
    }
}
