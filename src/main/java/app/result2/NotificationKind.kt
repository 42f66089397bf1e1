/*
 * Seven kinds a notification can be sorted into, including UNKNOWN.
 */
package app.result2

enum class NotificationKind {
    SHIPMENT_CHANGED,
    VEHICLE_CHANGED,
    NEED_CERTIFY,
    UNKNOWN,
    UNIDENTIFIED_DRIVER,
    MALFUNCTION,
    UPDATE_APP_VERSION,
}
