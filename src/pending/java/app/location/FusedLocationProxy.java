/*
 * Sending-side binder proxy typed as FusedLocationCallback; its constructor only forwards the
 * binder, string and int to BaseBinderProxy.
 */
package app.location;

import android.os.IBinder;

import app.proxy.BaseBinderProxy;

public final class FusedLocationProxy extends BaseBinderProxy implements FusedLocationCallback {
    public FusedLocationProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
