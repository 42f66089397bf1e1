/*
 * Builds, at class load, a table from each NotificationKind ordinal to a case number from 1 to 7
 * and exposes it as typeOrdinals. A table for NotificationCategory is filled the same way inside
 * the static block.
 */
package app.notification2;

import app.result2.NotificationKind;

public abstract class NotificationKindMapping {
    public static final int[] typeOrdinals;

    static {
        int[] iArr = new int[NotificationCategory.values().length];
        // Each assignment sits in its own try, so a constant missing from the enum at run time
        // throws NoSuchFieldError, is skipped, and leaves its slot at 0 while the rest are still
        // filled.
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
        int[] typeArr = new int[NotificationKind.values().length];
        try {
            typeArr[NotificationKind.SHIPMENT_CHANGED.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            typeArr[NotificationKind.VEHICLE_CHANGED.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            typeArr[NotificationKind.NEED_CERTIFY.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            typeArr[NotificationKind.UNKNOWN.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            typeArr[NotificationKind.UNIDENTIFIED_DRIVER.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            typeArr[NotificationKind.MALFUNCTION.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            typeArr[NotificationKind.UPDATE_APP_VERSION.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {
        }
        // Example: typeOrdinals[NotificationKind.NEED_CERTIFY.ordinal()] is 3, and any kind not
        // listed maps to 0.
        typeOrdinals = typeArr;
    }
}
