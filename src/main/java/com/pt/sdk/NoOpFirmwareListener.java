/*
 * Data-sent callback that ignores every sent packet and its device.
 */
package com.pt.sdk;

import android.bluetooth.BluetoothDevice;

import no.nordicsemi.android.ble.callback.DataSentCallback;
import no.nordicsemi.android.ble.data.Data;

public final class NoOpFirmwareListener implements DataSentCallback {

    @Override
    public final void onDataSent(BluetoothDevice device, Data data) {}
}
