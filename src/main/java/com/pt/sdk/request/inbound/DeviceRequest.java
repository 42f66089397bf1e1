/*
 * Builds device request messages from a file transfer, a given command, or an attempt count; a
 * count of 6 selects SET_SYS_VAR and any other count selects GET_DEV_INFO.
 */
package com.pt.sdk.request.inbound;

import frame.FileTransfer;

import com.pt.sdk.PtMessage;
import com.pt.sdk.RequestCommand;

public final class DeviceRequest extends PtMessage {
    public DeviceRequest(FileTransfer transfer) {
        super(transfer, 0);
    }

    public DeviceRequest(RequestCommand command) {
        super(command);
    }

    public DeviceRequest(int attempts) {
        super(attempts == 6 ? RequestCommand.SET_SYS_VAR : RequestCommand.GET_DEV_INFO);
    }
}
