package app.vehicle;

import app.support2.FileTransfer;

import com.pt.sdk.d_2;
import com.pt.sdk.e_2;
import com.pt.sdk.f_2;

import java.util.HashMap;

public final class SdkEventMessage extends d_2 {
    public SdkEventMessage() {
        // The no-argument form is an FT_END command with tid 0.
        super(f_2.FT_END, (Integer) 0);
    }

    public SdkEventMessage(Integer tid, Integer num) {
        // Sends the event number as a string under EVENT_NUM, so num must not be null.
        super(f_2.EVENT_VDASH, tid);
        ((HashMap) this.t).put(e_2.EVENT_NUM.value(), num.toString());
    }

    public SdkEventMessage(f_2 command, Integer tid) {
        super(command, tid);
    }

    public SdkEventMessage(FileTransfer pt) {
        super(pt);
    }
}
