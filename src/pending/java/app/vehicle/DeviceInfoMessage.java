package app.vehicle;

import com.pt.sdk.d_2;
import com.pt.sdk.e_2;
import com.pt.sdk.n_2;
import com.pt.ws.TrackerInfo;
import com.pt.ws.VehicleInfo;
import com.pt.ws.VersionInfo;

/**
 * info holds VehicleInfo for kind 1 and TrackerInfo for any other kind. It is null when pt.B() is
 * non-zero.
 */
public final class DeviceInfoMessage extends d_2 {
    public final Object info;

    public DeviceInfoMessage(d_2 pt, int i) {
        super(pt);
        switch (i) {
            case 1:
                if (pt.B().intValue() != 0) {
                    this.info = null;
                    break;
                } else {
                    String responseValue = pt.D(e_2.VIN);
                    // VEHICLE_BUS must parse as an int, or NumberFormatException escapes the
                    // constructor.
                    Integer numValueOf = Integer.valueOf(Integer.parseInt(pt.D(e_2.VEHICLE_BUS)));
                    this.info = new VehicleInfo(responseValue, numValueOf);
                    break;
                }
            // Every kind except 1 is read as tracker info.
            default:
                if (pt.B().intValue() != 0) {
                    this.info = null;
                    break;
                } else {
                    String responseValue2 = pt.D(e_2.PRODUCT);
                    String responseValue3 = pt.D(e_2.SERIAL);
                    // The main and BLE version entries are each parsed into a VersionInfo.
                    n_2 mainVersion = new n_2(pt, e_2.MAIN_VI);
                    n_2 bleVersion = new n_2(pt, e_2.BLE_VI);
                    this.info = new TrackerInfo(responseValue2, responseValue3, (VersionInfo) mainVersion.a, (VersionInfo) bleVersion.a, pt.D(e_2.IMEI));
                    break;
                }
        }
    }
}
