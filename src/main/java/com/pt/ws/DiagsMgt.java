/*
 * PUTs a diagnostics payload to pt-diags/<host> and returns a PtError: default-constructed on
 * status 200, status 0 and "No response!" with no response, otherwise the HTTP status and "WS
 * fail".
 */
package com.pt.ws;

public class DiagsMgt {
    public static final String TAG = "WS";
    public static final String SERVICE = "pt-diags";

    public static PtError put(String host, String payload) {
        PtError error = new PtError();
        PtClient client = new PtClient.ParamsBuilder("").build();
        PtResponse response = client.put("diags-api", "trial", "pt-diags/" + host, "", payload);
        if (response == null) {
            error = new PtError(0, "EC_FAIL", "No response!");
        } else if (response.mStatusCode != 200) {
            error = new PtError(response.mStatusCode, "EC_FAIL", "WS fail");
        }

        return error;
    }
}
