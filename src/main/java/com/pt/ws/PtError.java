/*
 * Holds an HTTP status, an error code string and a cause text, as built by TelemeteryMgt from
 * PtClient results. The default constructor stands for success, and toString joins the fields into
 * one line.
 */
package com.pt.ws;

import java.io.Serializable;
import java.net.HttpURLConnection;

/**
 * Encapsulates an error object returned by the REST API.
 *
 */
public class PtError implements Serializable
{
    public static final String EC_OK                   = "EC_NONE";
    public static final String EC_INVALID_PARAM        = "EC_INVALID_PARAM";
    public static final String EC_INVALID_STATE        = "EC_INAVLID_STATE";
    public static final String EC_NOT_AUTHORIZED       = "EC_NOT_AUTHORIZED";
    public static final String EC_DUPLICATE            = "EC_DUPLICATE_ENTITY";
    public static final String EC_CONSTRAINT_NOT_MET   = "EC_CONSTRAINT_NOT_MET";
    public static final String EC_NOT_FOUND            = "EC_NOT_FOUND";
    public static final String EC_FAIL                 = "EC_FAIL";

    private static final long serialVersionUID = 1L;

    public Integer statusCode;
    public String cause;
    public String error;

    /**
     * Success state of status 200, EC_NONE and an empty cause, so toString gives
     * sc=200,EC_NONE,Cause=.
     */
    public PtError()
    {
        statusCode = HttpURLConnection.HTTP_OK;
        error = EC_OK;
        cause = "";
    }

    public PtError(Integer sc, String e, String c)
    {
        statusCode = sc;
        error = e;
        cause = c;
    }

    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder();
        sb.append("sc=");
        sb.append(statusCode);
        sb.append(",");
        sb.append(error);
        // A null cause drops the Cause part, so new PtError(500, EC_FAIL, null) prints
        // sc=500,EC_FAIL.
        if (cause != null) {
            sb.append(",Cause=");
            sb.append(cause);
        }
        return sb.toString();
    }
}
