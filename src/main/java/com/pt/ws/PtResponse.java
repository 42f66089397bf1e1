/*
 * Immutable pair of an HTTP status code and the response body text.
 */
package com.pt.ws;

/**
 * Status code and body of one REST call.
 */
public class PtResponse {
    public final int mStatusCode;
    public final String mJson;

    public PtResponse(int statusCode, String json) {
        mStatusCode = statusCode;
        mJson = json;
    }
}
