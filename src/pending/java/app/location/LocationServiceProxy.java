package app.location;

import android.os.IBinder;

import app.proxy.BaseBinderProxy;

/**
 * Binder proxy with no methods of its own beyond the base.
 */
public final class LocationServiceProxy extends BaseBinderProxy {
    public LocationServiceProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
