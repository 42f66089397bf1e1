/*
 * Holds a notification flag constant and, when the class is first loaded, builds a fixed list of
 * twelve sample NotificationView entries through Kotlin's listOf. The entries repeat one four-item
 * pattern three times: a PickupNumber view with false, a Certify view with false, a Certify view
 * with true, and an InfoNotify view with true. Nothing else is computed here, and the class
 * exposes no instance members.
 */
package app.notification2;

import kotlin.collections.CollectionsKt;

/**
 * Abstract with only static members, so it cannot be instantiated directly.
 */
public abstract class NotificationConstants {
    /**
     * Compile-time constant zero; Java inlines its value into callers, so changing it requires
     * those callers to be rebuilt.
     */
    public static final int defaultFlag = 0;

    static {
        // Each view gets the same text twice as its two string arguments, followed by a day label.
        // The first group of four uses one label, and the last two groups share another, so groups
        // two and three are identical.
        CollectionsKt.listOf(new NotificationView[]{
            new NotificationView(NotificationCategory.PickupNumber, false, "Since you changed your status to Pickup, you are required to enter your shipping number", "Since you changed your status to Pickup, you are required to enter your shipping number", "THURSDAY 29 APRIL"),
            new NotificationView(NotificationCategory.Certify, false, "Since you changed your status to Pickup, you are required to enter your shipping number", "Since you changed your status to Pickup, you are required to enter your shipping number", "THURSDAY 29 APRIL"),
            new NotificationView(NotificationCategory.Certify, true, "Since you changed your status to Pickup, you are required to enter your shipping number", "Since you changed your status to Pickup, you are required to enter your shipping number", "THURSDAY 29 APRIL"),
            new NotificationView(NotificationCategory.InfoNotify, true, "The driver was unassigned while driving", "The driver was unassigned while driving", "THURSDAY 29 APRIL"),
            new NotificationView(NotificationCategory.PickupNumber, false, "Since you changed your status to Pickup, you are required to enter your shipping number", "Since you changed your status to Pickup, you are required to enter your shipping number", "THURSDAY 28 APRIL"),
            new NotificationView(NotificationCategory.Certify, false, "Since you changed your status to Pickup, you are required to enter your shipping number", "Since you changed your status to Pickup, you are required to enter your shipping number", "THURSDAY 28 APRIL"),
            new NotificationView(NotificationCategory.Certify, true, "Since you changed your status to Pickup, you are required to enter your shipping number", "Since you changed your status to Pickup, you are required to enter your shipping number", "THURSDAY 28 APRIL"),
            new NotificationView(NotificationCategory.InfoNotify, true, "The driver was unassigned while driving", "The driver was unassigned while driving", "THURSDAY 28 APRIL"),
            new NotificationView(NotificationCategory.PickupNumber, false, "Since you changed your status to Pickup, you are required to enter your shipping number", "Since you changed your status to Pickup, you are required to enter your shipping number", "THURSDAY 28 APRIL"),
            new NotificationView(NotificationCategory.Certify, false, "Since you changed your status to Pickup, you are required to enter your shipping number", "Since you changed your status to Pickup, you are required to enter your shipping number", "THURSDAY 28 APRIL"),
            new NotificationView(NotificationCategory.Certify, true, "Since you changed your status to Pickup, you are required to enter your shipping number", "Since you changed your status to Pickup, you are required to enter your shipping number", "THURSDAY 28 APRIL"),
            new NotificationView(NotificationCategory.InfoNotify, true, "The driver was unassigned while driving", "The driver was unassigned while driving", "THURSDAY 28 APRIL")});
    }


}
