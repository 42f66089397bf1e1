/*
 * Handler subclass that records an integer kind chosen at construction and passes every message to
 * the base Handler's empty handleMessage.
 */
package com.pt.sdk;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class ReceptorHandler extends Handler {

    public final int kind;

    /**
     * Binds to the calling thread's Looper and sets kind to 0.
     */
    public ReceptorHandler() {
        super();
        kind = 0;
    }

    public ReceptorHandler(Looper looper, Handler.Callback callback, int kind) {
        super(looper, callback);
        this.kind = kind;
    }

    public ReceptorHandler(Looper looper, int kind) {
        super(looper);
        this.kind = kind;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

    }

}
