/*
 * Abstract base that only passes the Context to the Nordic Android BLE library's BleManager
 * constructor.
 */
package com.pt.sdk;

import android.content.Context;

public abstract class BleManagerBase extends no.nordicsemi.android.ble.BleManager {
    public BleManagerBase(final Context context) {
        super(context);
    }
}
