/*
 * Queries the fw service for firmware matching a tracker and parses the JSON array reply into a
 * Firmware list. It returns null when there is no response or the status is not 200, filling error
 * only in the latter case. On success error is left untouched.
 */
package com.pt.ws;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.pt.sdk.DeviceInfoParser;
import com.pt.sdk.ServiceDefaults;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;

public class FirmwareMgt {
    public static final String TAG = "WS";
    public static final String SERVICE = "fw";

    public static List<Firmware> get(String mac, TrackerInfo tracker, PtError error) {
        final String baseUrl = (String) DeviceInfoParser.INSTANCE.counters;
        PtClient client = new PtClient.ParamsBuilder(baseUrl).build();
        StringBuilder s = new StringBuilder("model=");
        String bdMac;
        // A MAC like "aa:bb:cc:dd:ee:ff" becomes "AABBCCDDEEFF". The all-zero value for an empty
        // MAC is never sent, since bdMAC is appended only when mac is non-empty.
        if (TextUtils.isEmpty(mac)) {
            bdMac = "000000000000";
        } else {
            bdMac = mac.toUpperCase().replace(":", "");
        }

        final Boolean isOverrideVersion = ServiceDefaults.overrideFlags.get("service.override.version");
        String mvi = tracker.mvi.toString();
        // a user-set version can replace the tracker's own main version
        final String mvi2 = isOverrideVersion.booleanValue() ? ServiceDefaults.userDefaults.get("service.user.version") : mvi;
        // The query reads model=<product>&serial=<SN>&mvi=<version>&bvi=<boot version>, with
        // &bdMAC=<mac> added when a MAC is given.
        s.append(tracker.product);
        s.append("&serial=");
        s.append(tracker.SN);
        s.append("&mvi=");
        s.append(mvi2);
        s.append("&bvi=");
        s.append(tracker.bvi.toString());
        if (!TextUtils.isEmpty(mac)) {
            s.append("&bdMAC=");
            s.append(bdMac);
        }

        PtResponse response = client.get("fw", s.toString());
        Gson gson = new Gson();
        List<Firmware> fws = null;
        if (response != null) {
            if (response.mStatusCode == 200) {
                Type t = (new TypeToken<List<Firmware>>() {
                }).getType();
                fws = (List)gson.fromJson(response.mJson, t);
            } else {
                error.statusCode = response.mStatusCode;
                error.error = "EC_FAIL";
                error.cause = response.mJson;
            }
        }

        return fws;
    }
}
