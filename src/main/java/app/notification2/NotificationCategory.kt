package app.notification2

/** What a notice on the top bar is about; the Update one shows the update button. */
enum class NotificationCategory { PickupNumber, TruckVin, Certify, InfoNotify, UnassignedEvents, Device, Update }
