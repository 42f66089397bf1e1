/*
 * PtMessage subtype with four constructors: a no-argument FT_END message with tid 0, an
 * EVENT_VDASH message that also records an event number, and pass-throughs that take a command and
 * tid or wrap a FileTransfer.
 */
package app.vehicle;

import frame.FileTransfer;

import com.pt.sdk.PtMessage;
import com.pt.sdk.ResponseCommand;
import com.pt.sdk.ResponseField;


public final class SdkEventMessage extends PtMessage {
    public SdkEventMessage() {
        super(ResponseCommand.FT_END, (Integer) 0);
    }

    public SdkEventMessage(Integer tid, Integer num) {
        super(ResponseCommand.EVENT_VDASH, tid);
        // num is stored as its decimal text, so 7 becomes "7", keyed by
        // ResponseField.EVENT_NUM.value(); a null num throws NullPointerException here.
        this.t.put(ResponseField.EVENT_NUM.value(), num.toString());
    }

    public SdkEventMessage(ResponseCommand command, Integer tid) {
        super(command, tid);
    }

    public SdkEventMessage(FileTransfer pt) {
        super(pt);
    }
}
