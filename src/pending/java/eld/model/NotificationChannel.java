package eld.model;

import enums.ProviderKind;
import app.cognito.serialization.AppUtils;

/**
 * Two channels, with ordinals WEB 0 and EMAIL 1 in declaration order.
 */
public enum NotificationChannel {
    WEB,
    EMAIL;

    private static final ProviderKind $ENTRIES = AppUtils.entriesOf(values());

    public static ProviderKind getEntries() {
        return $ENTRIES;
    }
}
