package eld.model;

import enums.ProviderKind;
import app.cognito.serialization.AppUtils;

public enum DeviceType {
    GSM,
    MAC,
    PT30,
    PT_SDK,
    FMM001;

    /**
     * Built once when the enum initializes, from values() in declaration order.
     */
    private static final ProviderKind $ENTRIES = AppUtils.entriesOf(values());

    public static ProviderKind getEntries() {
        return $ENTRIES;
    }
}
