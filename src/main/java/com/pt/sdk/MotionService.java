/*
 * Implements the Nordic BLE DataSplitter to cut a firmware image into 20-byte packets, and a
 * SuccessCallback that reports 100 percent progress once the write completes. Each chunk call
 * stores its payload length in the updater's chunkLength, then reads it back to build the header
 * and copy the payload.
 */
package com.pt.sdk;

import android.bluetooth.BluetoothDevice;

import no.nordicsemi.android.ble.callback.SuccessCallback;
import no.nordicsemi.android.ble.data.DataSplitter;

import java.util.Arrays;

/*
    Splits data into 20 byte packets: a header byte (bits 5-6 sequence,
    bit 7 last packet, low bits payload length) followed by up to 19 payload bytes.
 */
public final class  MotionService implements DataSplitter, SuccessCallback
{
    public MotionService(FirmwareUpgradeThread updater)
    {
        this.updater = updater;
    }

    @Override
    public void onRequestCompleted(BluetoothDevice device)
    {
        updater.reportProgress(100);
    }

    @Override
    public byte[] chunk(byte[] bytes, int index, int maxLength)
    {
        final int ST_LAST = 1 << 7;
        final int ST_BLK = 19;
        
        int last = 0;
        
        // The bytes left from this packet's start are written to the updater before the range
        // check below.
        int nRemains = bytes.length - index * ST_BLK;
        
        updater.chunkLength = nRemains;
        
        // Returning null tells the splitter there is no more data.
        if (index * ST_BLK > bytes.length)
        {
            return null;
        }
        
        if (nRemains > ST_BLK)
        {
            updater.chunkLength = ST_BLK;
        }
        else
        {
            last = 1;
        }
        
        // The sequence number wraps every four packets and occupies bits 5-6.
        int wi = index % 4;

        // Packets are always 20 bytes, so a short last payload leaves zero padding after it.
        byte[] ret = new byte[ST_BLK + 1];
        
        int type = last != 0 ? ST_LAST : 0x00;
        // For 45 bytes, packets 0 and 1 carry 19 bytes with headers 0x13 and 0x33. Packet 2
        // carries 7 bytes with header (2<<5)|0x80|7 = 0xC7.
        int first = (wi << 5) | type | updater.chunkLength;
        
        ret[0] = (byte) first;
        
        byte[] t = Arrays.copyOfRange(bytes, index * ST_BLK,
                        index * ST_BLK + updater.chunkLength);
        
        System.arraycopy(t, 0, ret, 1, updater.chunkLength);

        return ret;
    }

    public final FirmwareUpgradeThread updater;
}
