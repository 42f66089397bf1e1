/*
 * Runs a firmware upgrade for the tracker behind the TrackerManager on its own looper thread.
 * downloadFirmware fetches the image over FTP or HTTP(S) into firmwareBytes and, if the thread is
 * still alive, posts message 3 to the FirmwareStateHandler bound to this looper. startTransfer
 * writes an image to the manager's control characteristic as a split write request. Start,
 * progress, completion and failure are each logged and dispatched as events through the manager
 * listener's dispatcher. finishUpdate and failTransfer end a run the same way: progressPercent
 * goes back to 100, pendingBlocks is cleared, offset is zeroed and firmwareBytes is dropped, so
 * the next run starts from the initial values.
 */
package com.pt.sdk;

import android.bluetooth.BluetoothDevice;
import android.net.Uri;
import android.os.HandlerThread;
import android.util.Log;

import com.pt.ws.AwsClient;
import com.pt.ws.Firmware;
import com.pt.ws.FtpClient;
import com.pt.ws.PtError;

import java.util.ArrayList;

import app.firmware.FileProgressEvent;
import event.FileCompletedEvent;
import event.FileFailedEvent;
import event.FileStartedEvent;

import no.nordicsemi.android.ble.WriteRequest;

import ble.tracker.ConnectionListener;
import ble.tracker.TrackerManager;

public final class FirmwareUpgradeThread extends HandlerThread {
    public final TrackerManager manager;
    public FirmwareStateHandler handler = null;
    /**
     * Starts at 100 and is put back to 100 whenever a run ends or fails.
     */
    public int progressPercent = 100;
    public final ArrayList pendingBlocks = new ArrayList();
    public int offset = 0;
    public byte[] firmwareBytes = null;
    public int chunkLength = 0;

    public FirmwareUpgradeThread(TrackerManager trackerManager) {
        super("UpgradeHandlerThread", -2);
        // The thread must be started before getLooper is called two lines below, because the
        // handler can only be created from this thread's running looper.
        this.start();
        this.manager = trackerManager;
        this.handler = new FirmwareStateHandler(this, this.getLooper());
    }

    public final void finishUpdate() {
        TrackerManager m = this.manager;
        BluetoothDevice d = m.getBluetoothDevice();
        // Without a bound device the logged address is all zeros; the event is dispatched either
        // way.
        String address = d != null ? d.getAddress() : "00:00:00:00:00:00";
        ConnectionListener callbacks = m.listener;
        Log.d("PT_SDK", "onFileUpdateCompleted: " + address);
        callbacks.dispatcher.dispatchEvent(FileCompletedEvent.COMPLETED);
        this.progressPercent = 100;
        this.pendingBlocks.clear();
        this.offset = 0;
        this.firmwareBytes = null;
    }

    public final void downloadFirmware(Firmware firmware) {
        PtError e = new PtError();
        String fileName = "";
        byte[] file;
        if (firmware.url.startsWith("ftp")) {
            fileName = Uri.parse(firmware.url).getLastPathSegment();
            com.pt.ws.FtpClient f = new FtpClient();
            file = f.getFile(firmware.url, e);
            this.firmwareBytes = file;
        } else {
            Uri url = Uri.parse("http://" + firmware.url);
            if (!url.isAbsolute()) {
                this.failTransfer(6, "Firmware downloaded failed:malformed url");
                return;
            }

            fileName = url.getLastPathSegment();
            com.pt.ws.AwsClient a = new AwsClient();
            file = a.getFile(firmware.url, e);
            this.firmwareBytes = file;
        }

        // A null or zero-length download is reported as failure code 6 with the PtError text,
        // which reportFailure maps to "Error by file IO".
        if (file != null && file.length > 0) {
            if (this.isAlive()) {
                TrackerManager m = this.manager;
                BluetoothDevice d = m.getBluetoothDevice();
                String address = d != null ? d.getAddress() : "00:00:00:00:00:00";
                ConnectionListener callbacks = m.listener;
                Log.d("PT_SDK", "onFileUpdateStarted: " + address + ", " + fileName);
                callbacks.dispatcher.dispatchEvent(FileStartedEvent.INSTANCE);
                // hand the downloaded image over to the handler thread
                this.handler.sendEmptyMessage(3);
            }
        } else {
            this.failTransfer(6, "Downloaded failed:" + e.toString());
        }
    }


    public final void reportFailure(Integer failureCode, String message) {
        TrackerManager m = this.manager;
        BluetoothDevice d = m.getBluetoothDevice();
        String address = d != null ? d.getAddress() : "00:00:00:00:00:00";
        ConnectionListener callbacks = m.listener;
        int code = failureCode;
        Log.d("PT_SDK", "onFileUpdateFailed: " + address + ", " + code + ", " + message);
        String msg = "";
        // Only failureCode picks the dispatched text; message goes to the log alone. For example,
        // failTransfer(6, "Firmware downloaded failed:malformed url") dispatches "Error by file
        // IO".
        if (failureCode == 8) {
            msg = "Error by timeout, please try again";
        } else if (failureCode == 5) {
            msg = "Not authorized to update firmware";
        } else if (failureCode == 0) {
            msg = "No Error";
        } else if (failureCode == 1) {
            msg = "Update Failed";
        } else if (failureCode == 2) {
            msg = "Invalid parameters";
        } else if (failureCode == 3) {
            msg = "Invalid device state";
        } else if (failureCode == 6) {
            msg = "Error by file IO";
        } else if (failureCode == 7) {
            msg = "Error by file OOS";
        } else if (failureCode == 9) {
            msg = "Error by device IO";
        } else if (failureCode == -8) {
            msg = "Error by unavailable";
        } else {
            msg = "Unknown error";
        }
        callbacks.dispatcher.dispatchEvent(new FileFailedEvent(msg));
    }

    public final void reportProgress(Integer percentComplete) {
        TrackerManager m = this.manager;
        BluetoothDevice d = m.getBluetoothDevice();
        String address = d != null ? d.getAddress() : "00:00:00:00:00:00";
        ConnectionListener callbacks = m.listener;
        int percent = percentComplete;
        Log.d("PT_SDK", "onFileUpdateProgress: " + address + ", " + percent);
        callbacks.dispatcher.dispatchEvent(new FileProgressEvent(percent));
    }

    public final void failTransfer(Integer failureCode, String message) {
        this.reportFailure(failureCode, message);
        this.progressPercent = 100;
        this.pendingBlocks.clear();
        this.offset = 0;
        this.firmwareBytes = null;
    }

    public final void startTransfer(byte[] data) {
        // c is the splitter for the packets, while a separate MotionService instance receives the
        // done callback.
        MotionService c = new MotionService(this);
        // only a non-empty image is written to the device
        if (data.length > 0) {
            TrackerManager m = this.manager;
            WriteRequest request = m.createWriteRequest(m.controlCharacteristic, data);
            // Progress is index * 19 * 100 / data.length in integer math. For a 1000-byte image,
            // packet index 10 reports 10 * 1900 / 1000 = 19 percent.
            request.with(new NoOpFirmwareListener()).done(new MotionService(this))
                    .split(c, (device, packet, index) -> reportProgress(index * 19 * 100 / data.length)).enqueue();
        }
    }
}
