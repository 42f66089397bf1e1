/*
 * A BroadcastReceiver whose handling is fixed by the type code a, with b as the target object cast
 * on each broadcast. Code 0 handles adapter state changes and code 1 handles bond changes, both
 * against an r_2 target whose fields they read and reset. Any other code handles pairing requests
 * against an a_2 target. The two r_2 branches report to the target's o with 3 before doing their
 * other work, though the bond branch does so only for the target's own device.
 */
package no.nordicsemi.android.ble

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.ble.StateHolder

public class g_2(type: Int, target: Any) : BroadcastReceiver() {
    @JvmField
    public val a: Int = type

    @JvmField
    public val b: Any = target

    override fun onReceive(context: Context?, intent: Intent) {
        when (a) {
            0 -> {
                // Missing extras default to STATE_OFF, so an intent without EXTRA_STATE is treated
                // as the adapter being off.
                val state = intent.getIntExtra(
                    BluetoothAdapter.EXTRA_STATE,
                    BluetoothAdapter.STATE_OFF
                )
                val previousState = intent.getIntExtra(
                    BluetoothAdapter.EXTRA_PREVIOUS_STATE,
                    BluetoothAdapter.STATE_OFF
                )

                (b as r_2).apply {
                    // This report is sent on every adapter state broadcast, including ones that
                    // change nothing further.
                    o(3, StateHolder(state, this@g_2))

                    // Only OFF and TURNING_OFF lead to further work; any other state stops after
                    // the report.
                    if (state == BluetoothAdapter.STATE_OFF || state == BluetoothAdapter.STATE_TURNING_OFF) {
                        // If the adapter was already off or turning off, only b() runs: OFF after
                        // TURNING_OFF takes this path, while OFF after ON takes the full reset
                        // below.
                        if (previousState == BluetoothAdapter.STATE_TURNING_OFF || previousState == BluetoothAdapter.STATE_OFF) {
                            b()
                        } else {
                            // o stays true while f is cleared and g is dropped, and is set back to
                            // false once p is set.
                            o = true
                            f.clear()
                            g = null

                            // Pending requests w and v are failed with -100 for the target's
                            // device and then released, except that w is kept when its c is
                            // DISCONNECT.
                            val device: BluetoothDevice? = b
                            if (device != null) {
                                w?.let {
                                    if (it.c != z_2.DISCONNECT) {
                                        it.b(device, -100)
                                        w = null
                                    }
                                }
                                v?.let {
                                    it.b(device, -100)
                                    v = null
                                }
                            }

                            p = true
                            o = false

                            // q runs with 1 only when a device is known; n and r are reset either
                            // way.
                            if (device != null) {
                                q(device, 1)
                            }
                            n = false
                            r = 0
                        }
                    }
                }
            }

            1 -> {
                val device = intent.getParcelableExtra<BluetoothDevice?>(BluetoothDevice.EXTRA_DEVICE)
                // Missing bond extras read -1, which matches no BOND_ constant in the when, so
                // such a broadcast goes straight to p(true).
                val bondState = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, -1)
                val previousBondState = intent.getIntExtra(BluetoothDevice.EXTRA_PREVIOUS_BOND_STATE, -1)
                (b as r_2).apply {
                    // Broadcasts for other devices, or those arriving while the target has no
                    // device, are ignored entirely, including the o report.
                    if (b != null && device != null && device.address == b!!.address) {
                        o(3, f_2(bondState, 1))

                        when (bondState) {
                            BluetoothDevice.BOND_NONE -> {
                                // When bonding ends without a bond, a pending CREATE_BOND w fails
                                // with -4. If neither i nor k is set, k is raised before
                                // discoverServices so discovery starts once, and the method
                                // returns without p(true) even when c is null.
                                if (previousBondState == BluetoothDevice.BOND_BONDING) {
                                    val operation = w
                                    if (operation != null && operation.c == z_2.CREATE_BOND) {
                                        operation.b(device, -4)
                                        w = null
                                    }
                                    if (!i && !k) {
                                        c?.let {
                                            k = true
                                            it.discoverServices()
                                        }
                                        return
                                    }
                                }
                                // A removed bond sets p, completes a pending REMOVE_BOND w through
                                // e, and calls b() unless n is set; control then reaches p(true).
                                if (previousBondState == BluetoothDevice.BOND_BONDED) {
                                    p = true
                                    val operation = w
                                    if (operation != null && operation.c == z_2.REMOVE_BOND) {
                                        operation.e(device)
                                        w = null
                                    }
                                    if (!n) {
                                        b()
                                    }
                                }
                            }

                            // While bonding is in progress the method returns at once, skipping
                            // p(true).
                            BluetoothDevice.BOND_BONDING -> {
                                return
                            }

                            BluetoothDevice.BOND_BONDED -> {
                                // A new bond completes a pending CREATE_BOND w and goes on to
                                // p(true). Without such a request, it may start service discovery
                                // under the same i and k guard and then returns.
                                val operation = w
                                if (operation != null && operation.c == z_2.CREATE_BOND) {
                                    operation.e(device)
                                    w = null
                                } else {
                                    if (!i && !k) {
                                        c?.let {
                                            k = true
                                            it.discoverServices()
                                        }
                                    }
                                    return
                                }
                            }
                        }
                        // This call is reached by BOND_NONE cases that did not return, by BONDED
                        // with a CREATE_BOND request, and by unknown bond states.
                        p(true)
                    }
                }
            }

            else -> {
                val device = intent.getParcelableExtra<BluetoothDevice?>(BluetoothDevice.EXTRA_DEVICE)
                // Every type code other than 0 and 1 ends here, so the target must be an a_2 or
                // the cast throws ClassCastException.
                val deviceRequired = (b as a_2).b.b
                if (deviceRequired != null && device != null && device.address == deviceRequired.address) {
                    val pairingVariant = intent.getIntExtra(BluetoothDevice.EXTRA_PAIRING_VARIANT, 0)
                    val key: Int = intent.getIntExtra(BluetoothDevice.EXTRA_PAIRING_KEY, -1)
                    // Variants outside 0 to 6 are labeled with the raw number, for example 7 gives
                    // UNKNOWN (7); a missing pairing key reads -1.
                    val variantName = when (pairingVariant) {
                        0 -> "PAIRING_VARIANT_PIN"
                        1 -> "PAIRING_VARIANT_PASSKEY"
                        2 -> "PAIRING_VARIANT_PASSKEY_CONFIRMATION"
                        3 -> "PAIRING_VARIANT_CONSENT"
                        4 -> "PAIRING_VARIANT_DISPLAY_PASSKEY"
                        5 -> "PAIRING_VARIANT_DISPLAY_PIN"
                        6 -> "PAIRING_VARIANT_OOB_CONSENT"
                        else -> "UNKNOWN ($pairingVariant)"
                    }
                    val keyString = "[Broadcast] Action received: android.bluetooth.device.action.PAIRING_REQUEST, pairing variant: " +
                        variantName + " (" + pairingVariant + ")" + "; key: " + key
                }
            }
        }
    }
}
