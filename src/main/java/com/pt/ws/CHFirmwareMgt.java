/*
 * Asks an update servlet whether a newer firmware exists for an "atlas" tracker by POSTing JSON
 * with the model, the tracker's mvi text and account fields, and turns the reply into a Firmware
 * list. The endpoint comes from the pt.ch.url system property. A 200 reply with neither an Error
 * nor an Info member gives one FTP firmware entry. An Error reply mentioning "No update" gives an
 * empty list with EC_NONE, and every other path returns null.
 */
package com.pt.ws;

import android.net.Uri;

import com.google.gson.reflect.TypeToken;
import com.pt.sdk.DeviceInfoParser;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CHFirmwareMgt {
    public static final String TAG = "WS";

    public class CHFirmware {
        String ftpServerURL;
        String ftpServerPort;
        String userName;
        String password;
        String file;

        public List<Firmware> toFirmware() {
            List<Firmware> fws = new ArrayList();
            Firmware fw = new Firmware();
            fw.url = "ftp://" + this.userName + ":" + this.password + "@" + this.ftpServerURL + ":" + this.ftpServerPort + "/" + this.file;
            fw.model = "atlas";
            fw.type = 0L;
            fws.add(fw);
            return fws;
        }
    }

    public static List<Firmware> get(TrackerInfo tracker, PtError error) {
        List<Firmware> fws = null;
        final String baseUrl = (String) DeviceInfoParser.INSTANCE.counters;
        // The client is built from that base URL, but the POST below is given the full uri.
        PtClient client = new PtClient.ParamsBuilder(baseUrl).build();
        Uri uri = null;

        try {
            URL u = new URL(System.getProperty("pt.ch.url", "https://updates.example:8443/service/UpdateDeviceAppServlet"));
            uri = Uri.parse(u.toString());
        } catch (MalformedURLException e) {
            error.statusCode = -1;
            error.error = "EC_FAIL";
            error.cause = e.getMessage();
            return null;
        }


        JSONObject json = new JSONObject();

        try {
            // A JSONException here returns null without touching error.
            json.put("deviceModel", "atlas").put("deviceAppVersion", tracker.mvi.text).put("accountID", "ACCOUNT_ID").put("accountPassword", "ACCOUNT_PASSWORD");
        } catch (JSONException e) {
            return null;
        }

        PtResponse response = client.post(uri, json.toString());
        error.error = "EC_FAIL";
        if (response != null) {
            error.statusCode = response.mStatusCode;
            if (error.statusCode != 200) {
                error.statusCode = response.mStatusCode;
                error.error = "EC_FAIL";
                error.cause = response.mJson;
            } else {
                try {
                    JSONObject j = new JSONObject(response.mJson);
                    if (j.isNull("Error")) {
                        // A reply carrying Info returns null with the body as cause and error
                        // still EC_FAIL.
                        if (j.isNull("Info")) {
                            error.error = "EC_NONE";
                            Gson gson = new Gson();
                            Type t = (new TypeToken<CHFirmware>() {
                            }).getType();
                            CHFirmware fw = (CHFirmware) gson.fromJson(response.mJson, t);
                            fws = fw.toFirmware();
                            return fws;
                        } else {
                            error.cause = response.mJson;
                            return null;
                        }
                    } else {
                        // an "Error" reply that says "No update" is not a failure
                        error.cause = response.mJson;
                        if (error.cause.contains("No update")) {
                            error.error = "EC_NONE";
                            fws = new ArrayList();
                            return fws;
                        } else {
                            return null;
                        }
                    }
                } catch (JSONException e) {
                    error.cause = e.getMessage();
                } catch (JsonSyntaxException e) {
                    error.cause = e.getMessage();
                } catch (JsonParseException e) {
                    error.cause = e.getMessage();
                }
            }
        }

        // The non-200 branch, a null response and the parse-error catches all end here. The caller
        // therefore sees -1, EC_FAIL and "POST Failed" in place of any status or cause set above.
        error.statusCode = -1;
        error.error = "EC_FAIL";
        error.cause = "POST Failed";
        return null;
    }
}
