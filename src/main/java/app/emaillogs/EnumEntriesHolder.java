/*
 * Holds a Kotlin EnumEntries list over every NotificationChannel constant, built once at class
 * load.
 */
package app.emaillogs;

import eld.model.NotificationChannel;

public abstract class EnumEntriesHolder {
    public static final kotlin.enums.EnumEntries<NotificationChannel> entries = kotlin.enums.EnumEntriesKt.enumEntries(NotificationChannel.values());
}
