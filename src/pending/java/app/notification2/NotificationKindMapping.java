package app.notification2;

import events.EventType;

/**
 * Two tables are built here. Only the EventType table is published. In both, a constant that is
 * not listed, or is missing at run time, stays 0.
 */
public abstract class NotificationKindMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[NotificationCategory.values().length];
        try {
            iArr[NotificationCategory.Update.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[NotificationCategory.TruckVin.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[NotificationCategory.UnassignedEvents.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        // EventType ordinal maps to case 1 to 7 in the order listed below. Appending EventType
        // constants leaves these values unchanged.
        int[] typeArr = new int[EventType.values().length];
        try {
            typeArr[EventType.SHIPMENT_CHANGED.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            typeArr[EventType.VEHICLE_CHANGED.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            typeArr[EventType.NEED_CERTIFY.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            typeArr[EventType.UNKNOWN.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            typeArr[EventType.UNIDENTIFIED_DRIVER.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            typeArr[EventType.MALFUNCTION.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            typeArr[EventType.UPDATE_APP_VERSION.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {
        }
        $EnumSwitchMapping$0 = typeArr;
    }
}
