/*
 * Drives a firmware update as a state machine on the given looper: Message.what is the event and
 * the updater's progressPercent holds the state. Events 0, 1 and 2 post their successor through
 * the updater's handler. That chain moves from start, to a web lookup of firmware for the
 * connected tracker that fills pendingBlocks, to downloading the entry at offset. Events 3, 4, 6
 * and 10 are not posted here. Event 5 loops back to download each remaining entry before event 7
 * finishes. Most events check the state first and fail the transfer with -8 on a mismatch.
 */
package com.pt.sdk;

import android.bluetooth.BluetoothDevice;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.pt.sdk.request.inbound.DeviceRequest;
import com.pt.ws.Firmware;
import com.pt.ws.FirmwareMgt;
import com.pt.ws.PtError;
import com.pt.ws.TrackerInfo;

import event.FileCompletedEvent;
import ble.tracker.ConnectionListener;
import ble.tracker.TrackerManager;

import java.util.HashMap;
import java.util.List;

public final class FirmwareStateHandler extends Handler
{
    public FirmwareStateHandler(FirmwareUpgradeThread downloader, Looper looper)
    {
        // Messages are handled on this looper's thread, so the lookup and request calls below run
        // there.
        super(looper);
        this.updater = downloader;
    }
    
   @Override
   public final void handleMessage(Message msg)
   {
       final FirmwareUpgradeThread fwUpdater = this.updater;
       // progressPercent doubles as the state: 100 is idle, and 101 to 104 mark lookup, list
       // ready, downloading and device transfer.
       final int nState = fwUpdater.progressPercent;
       final int nEvent = msg.what;
       
       final TrackerManager pt8Connection = fwUpdater.manager;
       
       switch (nEvent)
       {
           case 0: // start
           {
               // Start is only accepted while idle; otherwise the update fails with -8.
               if (nState != 100)
               {
                   String desc = "Unhandled: State: " + nState + ", Event: " + nEvent;
                   this.updater.failTransfer(-8,desc);
                   break;
               }
               
               
               // The state is advanced before posting event 1, so that event's own check for 101
               // passes.
               this.updater.progressPercent = 101;
               Handler h = fwUpdater.handler;
               h.sendEmptyMessage(1);
           }
           break;

           case 1: // look up available firmware
           {
               if (nState != 101)
               {
                   String desc = "Unhandled: State: " + nState + ", Event: " + nEvent;
                   
                   this.updater.failTransfer(-8,desc);
                   break;
               }
               
               this.updater.progressPercent = 102;
               
               TrackerInfo trackInfo = pt8Connection.trackerInfo;
               
               String product = trackInfo.product;
               
               // Product "PT40" is queried as "PT40-C"; other products are sent unchanged.
               if (product.equals("PT40"))
               {
                   product = "PT40-C";
               }
               
               // A new TrackerInfo carries the substituted product, leaving the connection's own
               // trackerInfo as it was.
               TrackerInfo inf = new TrackerInfo(product,
                                                 trackInfo.SN,
                                                 trackInfo.mvi,
                                                 trackInfo.bvi,
                                                 trackInfo.imei);

               String pt7Version = inf.mvi.text;
               String pt7BootVersion = inf.bvi.text;
               
               PtError error = new PtError(); 
               
               BluetoothDevice device = pt8Connection.getBluetoothDevice();
               
               // With no device there is no address for the lookup, so the update fails with code
               // 6.
               if (device == null)
               {
                   String desc = "BLE Device missing ";
                   
                   this.updater.failTransfer(6,desc);
                   
                   break;
               }
           
               List<Firmware> list = FirmwareMgt.get(device.getAddress(), inf, error);
               
               // A null list means the lookup failed, and the text of the PtError passed to it
               // becomes the failure description.
               if (list == null)
               {
                   
                   String desc = error.toString();
                   
                   this.updater.failTransfer(6,desc);
                   
                   break;
               }
           
               // An empty list means nothing to install, so event 11 reports up to date while the
               // state is still 102.
               if (list.isEmpty())
               {
                   Handler h = fwUpdater.handler;
                   h.sendEmptyMessage(11);
                   break;
               }
   
               // Entries are appended in list order, and offset indexes them later, so this is the
               // order in which they are downloaded and sent.
               for (Firmware fw  : list)
               {
                   final String model = fw.model;
                   
                   this.updater.pendingBlocks.add(fw);
               }
               
               Handler h = fwUpdater.handler;
               h.sendEmptyMessage(2);

           }
        break;
        
        case 2: // download the current firmware
        {
            if (nState != 102)
            {
                String desc = "Unhandled: State: " + nState + ", Event: " + nEvent;
                this.updater.failTransfer(-8,desc);
                break;
            }
            
            
            this.updater.progressPercent = 103;
            
            // If offset is already past the list, nothing is downloaded and the state stays 103.
            if (this.updater.offset < this.updater.pendingBlocks.size())
            {
                Firmware object = (Firmware) this.updater.pendingBlocks.get(updater.offset);
                this.updater.downloadFirmware(object);
            }
        }
        break;    
        
        case 3: // firmware downloaded, announce the file transfer to the device
        {
            if (nState != 103)
            {
                String desc = "Unhandled: State: " + nState + ", Event: " + nEvent;
                this.updater.failTransfer(-8,desc);
                break;
            }

            this.updater.progressPercent = 104;
            
            // Uses the entry at offset and the bytes in firmwareBytes; those bytes must be set
            // before event 3 arrives, or length throws.
            Firmware fw = (Firmware) this.updater.pendingBlocks.get(updater.offset);
            byte[] dat = this.updater.firmwareBytes;
            final String url = fw.url;
            
            String nativePath = Uri.parse("http://" + url).getLastPathSegment();
            
            final int size161 = dat.length;
            // The firmware type number is sent in decimal as the file ID.
            final String pt7Component = Long.toString(fw.type.longValue());
            
            final Integer size = size161;
            
            // The FT_START request carries file command "R", the file name, the ID and the byte
            // count; the state stays 104 until event 5 or 7.
            DeviceRequest frRequest = new DeviceRequest(RequestCommand.FT_START);
            HashMap fields = (HashMap) frRequest.t;
            
            fields.put(RequestField.FILECMD.value(), "R");
            fields.put(RequestField.FN.value(), nativePath);
            fields.put(RequestField.FID.value(), pt7Component);
            fields.put(RequestField.SIZE.value(), size.toString());

            pt8Connection.sendRequest(frRequest);
            
        }
        break;
        
        case 4: // send the firmware bytes
        {
            // There is no state check: the held bytes are sent whatever the current state.
            this.updater.startTransfer(this.updater.firmwareBytes);
        }

        break;
        
        case 5: // file transfer finished
        {
            // In 104, one file is done and offset moves on. With 2 entries and offset 0, offset
            // becomes 1, the state returns to 103 and event 5 is reposted to download entry 1.
            // Otherwise event 7 finishes.
            if (nState == 104)
            {
                if (++this.updater.offset < this.updater.pendingBlocks.size())
                {
                    this.updater.progressPercent = 103;
                    Handler hndl = fwUpdater.handler;
                    hndl.sendEmptyMessage(5);
                }
                else
                {
                    Handler hndl = fwUpdater.handler;
                    hndl.sendEmptyMessage(7);
                }
                break;
            }
            
            // State 103 here comes from the repost above and starts the download of the entry at
            // offset.
            if (nState == 103)
            {
                if (this.updater.offset < this.updater.pendingBlocks.size())
                {
                    Firmware residue = (Firmware) this.updater.pendingBlocks.get(updater.offset);
                    this.updater.downloadFirmware(residue);
                }
                break;
            }
            
            String desc = "Unhandled: State: " + nState + ", Event: " + nEvent;
            this.updater.failTransfer(-8,desc);
        }
        break;
        
        case 6:
        {
            // finishUpdate runs unconditionally for event 6, unlike event 7, which requires state
            // 104.
            this.updater.finishUpdate();
        }
        break;
        
        case 7: // all files transferred
        {
            if (nState != 104)
            {
                String desc = "Unhandled: State: " + nState + ", Event: " + nEvent;

                this.updater.failTransfer(-8,desc);
                break;
            }
            
            this.updater.finishUpdate();
        }
        
        break;
        
        // A missing file ack only fails the update while in state 104; in any other state the
        // timeout has no effect.
        case 10: // file acknowledgement timeout
        {
            if (nState == 104)
            {
                this.updater.failTransfer(8,"No file ack from device");
            }
        }
        break;
        
        case 11: // firmware already up to date
        {
                // Up to date is only accepted straight after the lookup, in state 102.
                if (nState != 102)
                {
                    String desc = "Unhandled: State: " + nState + ", Event: " + nEvent;
                    this.updater.failTransfer(-8,desc);
                    break;
                }
               
               BluetoothDevice device = pt8Connection.getBluetoothDevice();
               // The address only feeds the log line; a missing device does not stop the event.
               String deviceId = device != null ? device.getAddress() : "00:00:00:00:00:00";
               
               ConnectionListener listener = pt8Connection.listener;
                
               Log.d("PT_SDK", "onFwUptodate: " + deviceId);
               FileCompletedEvent event = FileCompletedEvent.UP_TO_DATE;
               // The listener's dispatcher receives UP_TO_DATE before the updater is reset.
               listener.dispatcher.dispatchEvent(event);
                
               // update complete
               this.updater.progressPercent = 100;
                
               // Clearing the list, offset and bytes returns the updater to the idle state that
               // event 0 expects.
               this.updater.pendingBlocks.clear();
                
               this.updater.offset = 0;
               this.updater.firmwareBytes = null;
        }
        break;
        
        // Other event numbers, such as 8 and 9, are ignored.
        default:
        break;
            
    }
       
   }
    
    /**
     * Holds all the state this handler reads and changes: progressPercent, offset, pendingBlocks,
     * firmwareBytes, its handler and the connection manager.
     */
    public final FirmwareUpgradeThread updater;
}
