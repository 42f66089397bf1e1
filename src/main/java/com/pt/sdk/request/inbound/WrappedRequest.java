/*
 * Wraps a PtMessage, passing it to the superclass with 0, and keeps a RequestCodec built from the
 * same source.
 */
package com.pt.sdk.request.inbound;

import protocol.RequestCodec;

import com.pt.sdk.PtMessage;

public final class WrappedRequest extends PtMessage {
    public final RequestCodec encoder;

    public WrappedRequest(PtMessage source) {
        super(source, 0);
        this.encoder = new RequestCodec(source);
    }
}
