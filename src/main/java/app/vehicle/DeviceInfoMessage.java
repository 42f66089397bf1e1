/*
 * Wraps a PtMessage response and, when its status code is 0, parses the response fields into a
 * typed info object. The int passed in picks which fields are read: 1 reads VIN and vehicle bus,
 * and anything else reads product, serial, main and BLE version data and IMEI. Parsing happens
 * once in the constructor, so info is fixed afterward.
 */
package app.vehicle;

import com.pt.sdk.DeviceInfoParser;
import com.pt.sdk.PtMessage;
import com.pt.sdk.ResponseField;
import com.pt.ws.TrackerInfo;
import com.pt.ws.VehicleInfo;
import com.pt.ws.VersionInfo;

/**
 * info holds VehicleInfo for kind 1 and TrackerInfo for any other kind. It is null when pt.getStatusCode() is
 * non-zero.
 */
public final class DeviceInfoMessage extends PtMessage {
    public final Object info;

    /**
     * i selects the kind, and any value other than 1, such as 2 or -1, falls into the default
     * tracker branch.
     */
    public DeviceInfoMessage(PtMessage pt, int i) {
        super(pt);
        switch (i) {
            case 1:
                if (pt.getStatusCode().intValue() != 0) {
                    this.info = null;
                    break;
                } else {
                    String responseValue = pt.getResponseValue(ResponseField.VIN);
                    // Integer.parseInt throws NumberFormatException if the bus field is missing or
                    // not a decimal integer; the exception leaves the constructor, so no
                    // DeviceInfoMessage is created.
                    Integer numValueOf = Integer.valueOf(Integer.parseInt(pt.getResponseValue(ResponseField.VEHICLE_BUS)));
                    this.info = new VehicleInfo(responseValue, numValueOf);
                    break;
                }
            default:
                if (pt.getStatusCode().intValue() != 0) {
                    this.info = null;
                    break;
                } else {
                    String responseValue2 = pt.getResponseValue(ResponseField.PRODUCT);
                    String responseValue3 = pt.getResponseValue(ResponseField.SERIAL);
                    // Each DeviceInfoParser reads one version field of pt, and its counters value
                    // is cast to VersionInfo for TrackerInfo.
                    DeviceInfoParser mainVersion = new DeviceInfoParser(pt, ResponseField.MAIN_VI);
                    DeviceInfoParser bleVersion = new DeviceInfoParser(pt, ResponseField.BLE_VI);
                    this.info = new TrackerInfo(responseValue2, responseValue3, (VersionInfo) mainVersion.counters, (VersionInfo) bleVersion.counters, pt.getResponseValue(ResponseField.IMEI));
                    break;
                }
        }
    }
}
