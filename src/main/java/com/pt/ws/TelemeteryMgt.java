/*
 * Sends one telemetry record of type UPGRADE to the tm path of the device API and turns the
 * outcome into a PtError. The API key comes from DeviceInfoParser.INSTANCE. With a key present,
 * the MAC, distance, tracker data and vehicle data are mapped into a Telemetery, serialized with
 * Gson and posted through PtClient. Success is returned as the default PtError; a missing key, an
 * I/O failure or any status other than 200 becomes EC_FAIL.
 */
package com.pt.ws;

import android.text.TextUtils;

import com.pt.sdk.DeviceInfoParser;
import com.pt.sdk.EventTimestamp;
import com.pt.sdk.GeoLocation;

import java.net.HttpURLConnection;

import com.google.gson.Gson;

/**
 * Builds a telemetry record, posts it as Json to the tm service and returns
 * the resulting status synchronously.
 *
 */
public class TelemeteryMgt {

    public static final String TAG          = "WS";
    public static final String SERVICE      = "tm";
    
    public static PtError post(String mac, GeoLocation loc, EventTimestamp triggered, String distFormatted, TrackerInfo tk, VehicleInfo vi, String addinfo)
    {
        PtError error = new PtError();

        String apiKey = (String) DeviceInfoParser.INSTANCE.counters;

        // An empty or null key stops before any network call, with status 0.
        if (TextUtils.isEmpty(apiKey)) {
            error = new PtError(0,PtError.EC_FAIL,"API key missing!");
            return error;
        }

        PtClient client = (new PtClient.ParamsBuilder(apiKey)).build();

        // aa:bb:cc:dd:ee:ff becomes AABBCCDDEEFF; a null mac throws NullPointerException.
        String mymac = mac.toUpperCase();
        String txt = "";
        mymac = mymac.replace(":", "");
        String serial = tk.SN;
        Long heading = loc.satellites.longValue();
        Long odometer = 0L;
        try {
            // 123.7 is cut to 123 and parsed as 123; a value that still fails to parse, such as .5
            // where the dot is at index 0, leaves odometer at 0.
            if (!distFormatted.isEmpty()) {
                // If there's a fraction just cut off
                int i = distFormatted.indexOf(".");
                if (i > 0) {
                    distFormatted = distFormatted.substring(0, i);
                }
                odometer = Long.parseLong(distFormatted);
            }
        }
        catch (NumberFormatException nfe) {
            // no action required
        }

        // A null vi sends empty VIN and bus strings.
        Telemetery tmObj = new Telemetery(0L, mymac, serial, loc.latitude, loc.longitude, heading, odometer, triggered.toString(), "",
                "UPGRADE", tk.mvi.toString(), tk.bvi.toString(), (vi != null ? vi.VIN : ""), (vi != null ? vi.bus.toString() : txt), addinfo);
        Gson myEv = new Gson();
        PtResponse wsres = client.post(SERVICE, null, myEv.toJson(tmObj));

        // A null response, meaning an I/O failure, is reported as EC_FAIL.
        if (wsres != null) {
            // PtClient.post reports a read body as 200, so only other statuses reach this branch,
            // with the response body as the cause.
            if (wsres.mStatusCode != HttpURLConnection.HTTP_OK) {
                error = new PtError(wsres.mStatusCode, PtError.EC_FAIL, wsres.mJson);
            }
        } else {
            error = new PtError(0, PtError.EC_FAIL, "No response!");
        }
        return error;
    }
}
