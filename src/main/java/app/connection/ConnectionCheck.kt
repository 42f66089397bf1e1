/*
 * Reasons a connect attempt leaves in BluetoothConnection.status, plus the two EldBase values that
 * connect itself returns.
 */
package app.connection

import eld.model.EldBase

/** How the tracker link stands after LocalConnectionService.check(). */
sealed class ConnectionCheck

/** The tracker did not answer: in use by another phone or out of reach. */
object DeviceUnavailable : ConnectionCheck()

/**
 * The adapter exists but is turned off.
 */
object BluetoothDisabled : ConnectionCheck()

/**
 * BLUETOOTH_CONNECT is not granted; PtConnection checks this only on API 31 and later.
 */
object PermissionDenied : ConnectionCheck()

/**
 * The phone has no Bluetooth adapter.
 */
object BluetoothNotSupported : ConnectionCheck()

/** The profile's device type has no driver here. */
object UnknownDevice : ConnectionCheck()

/**
 * A device is set, but its MAC is no Bluetooth address: MainViewModel4 offers the MAC dialog or
 * the invalid-MAC text. A check that finds the link up returns null.
 */
object Connected : ConnectionCheck()

/** A connect round that failed; the reconnect loop tries again. */
object ConnectionFailed : EldBase()

/** A connect round that (re)built the link. */
object ConnectionRestored : EldBase()
