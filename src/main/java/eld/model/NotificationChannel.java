/*
 * Two delivery channels for notifications, WEB and EMAIL, listed through a single EnumEntries
 * value built at class load.
 */
package eld.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum NotificationChannel {
    WEB,
    EMAIL;

    private static final EnumEntries<NotificationChannel> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<NotificationChannel> getEntries() {
        return $ENTRIES;
    }
}
