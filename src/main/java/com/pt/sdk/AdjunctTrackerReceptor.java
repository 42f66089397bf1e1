/*
 * Android service whose bind returns a Messenger binder, so each bound client posts Message
 * objects to a new ReceptorHandler.
 */
package com.pt.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.Messenger;

public class AdjunctTrackerReceptor extends Service {

    @Override
    public final IBinder onBind(Intent intent) {
        ReceptorHandler handler = new ReceptorHandler();
        return new Messenger(handler).getBinder();

    }
}
