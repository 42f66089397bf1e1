package com.pt.ws;

import android.net.Uri;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

/**
 * Client for the device REST API
 *
 */
public class PtClient {

    // Fields
    public static final String HOST		= "api.fleet.example";
    public static final String SCHEME	= "https";
    public static final String API_NAME = "device-api";
    public static final String DIAG_API_NAME = "diags-api";
    public static final String DEV_STAGE = "dev";
    public static final String TRIAL_STAGE = "trial";
    public static final String PROD_STAGE = "prod";
    public static final String TAG = "WS";

    /**
     * API key sent by the path-segment post and by get; it is set only from the ParamsBuilder key.
     */
    private final String mApiKey;

    /**
     * Each request method reassigns this before use, and its finally block disconnects it after
     * the request.
     */
    HttpURLConnection mConnection;

    /**
     * Private, so instances come only from ParamsBuilder.build(), which passes its key here.
     */
    private PtClient(ParamsBuilder builder) {
        mApiKey = builder.mApiKey;
    }

    /**
     * Posts a Json string to a path segment of the production device API.
     *
     * @param pathSegment The REST path segment to post to, ex. tm
     * @param query The encoded query string, may be null.
     * @param json The posted Json string.
     * @return The response, with status 200 when a body was read, or null on an I/O error
     */
    public PtResponse post(String pathSegment, String query, String json)
    {
        PtResponse result 				= null;
        Uri.Builder builder				= new Uri.Builder();
        InputStream is					= null;
        BufferedReader reader			= null;
        StringBuffer response 			= new StringBuffer();

        builder.scheme(System.getProperty("pt.api.scheme", SCHEME)).encodedAuthority(System.getProperty("pt.api.host", HOST));
        builder.appendPath(API_NAME);

        builder.appendPath(PROD_STAGE);


        try {
            builder.appendPath(pathSegment);
            Uri uri = builder.encodedQuery(query).build();
            // A malformed result throws MalformedURLException, which is an IOException, so the
            // method returns null.
            URL url = new URL(uri.toString());
            // Both branches end with an HttpURLConnection; the https case differs only in the
            // runtime type of the connection.
            if (url.getProtocol().toLowerCase().equals("https")) {
                HttpsURLConnection https = (HttpsURLConnection) url.openConnection();
                mConnection = https;
            } else {
                mConnection = (HttpURLConnection) url.openConnection();
            }

            mConnection.setRequestMethod("POST");
            mConnection.setRequestProperty("x-api-key", mApiKey);
            mConnection.setRequestProperty("Content-Type", "application/json");
            mConnection.setDoInput(true);
            // doOutput must be true before getOutputStream, otherwise that call throws instead of
            // returning a stream for the body.
            mConnection.setDoOutput(true);

            mConnection.connect();
            OutputStream os = mConnection.getOutputStream();
            // The body is sent as UTF-8 bytes; a null json throws NullPointerException, which the
            // IOException handler does not catch.
            os.write(json.getBytes("UTF-8"));
            os.close();

            // getResponseCode completes the exchange; only 200 and 400 have their body read, and
            // every other status is returned with an empty body.
            int code = mConnection.getResponseCode();
            if (code == 200 || code == 400) {
                is = mConnection.getInputStream();
                if (is != null) {
                    // InputStreamReader decodes with the platform default charset, not with the
                    // UTF-8 used for the request.
                    reader = new BufferedReader(new InputStreamReader(is));
                    String line;
                    while ((line = reader.readLine()) != null) {
                        // Each line gets a trailing newline, so a body a\nb comes back as a\nb\n.
                        response.append(line + "\n");
                    }
                    // Once a body has been read, the status is reported as 200 whatever the server
                    // sent.
                    code = 200;
                    result = new PtResponse(code, response.toString());
                } else {
                    result = new PtResponse(code, "");
                }
            } else {
                result = new PtResponse(code, "");
            }
        }
        catch (IOException e) {
            // Any IOException, including a malformed URL or a failed connect, ends the call with
            // null; the finally block still runs first.
            return null;
        }
        finally {
            if (mConnection != null) {
                mConnection.disconnect();
            }
            // Closing the reader also closes the input stream it wraps; close failures are ignored
            // because the result is already fixed.
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    // nothing to do.
                }
            }
        }

        return result;
    }

    /**
     * Posts a Json string to the given URI. No API key is sent.
     *
     * @param uri The target URI.
     * @param json The posted Json string.
     * @return The response, with status 200 when a body was read, or null on an I/O error
     */
    public PtResponse post(Uri uri, String json)
    {
        PtResponse result 				= null;

        InputStream is					= null;
        BufferedReader reader			= null;
        StringBuffer response 			= new StringBuffer();

        try {
            // Same flow as the path-segment post, but the caller supplies the whole URI, and no
            // x-api-key header is set.
            URL url = new URL(uri.toString());
            if (url.getProtocol().toLowerCase().equals("https")) {
                HttpsURLConnection https = (HttpsURLConnection) url.openConnection();
                mConnection = https;
            } else {
                mConnection = (HttpURLConnection) url.openConnection();
            }

            mConnection.setRequestMethod("POST");
            mConnection.setRequestProperty("Content-Type", "application/json");
            mConnection.setDoInput(true);
            mConnection.setDoOutput(true);

            mConnection.connect();
            OutputStream os = mConnection.getOutputStream();
            os.write(json.getBytes("UTF-8"));
            os.close();

            int code = mConnection.getResponseCode();
            if (code == 200 || code == 400) {
                is = mConnection.getInputStream();
                if (is != null) {
                    reader = new BufferedReader(new InputStreamReader(is));
                    String line;
                    while ((line = reader.readLine()) != null) {
                        response.append(line + "\n");
                    }
                    code = 200;
                    result = new PtResponse(code, response.toString());
                } else {
                    result = new PtResponse(code, "");
                }
            } else {
                result = new PtResponse(code, "");
            }
        }
        catch (IOException e) {
            return null;
        }
        finally {
            if (mConnection != null) {
                mConnection.disconnect();
            }
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    // nothing to do.
                }
            }
        }

        return result;
    }

    /**
     * Holds the API key until build() passes it to a new client; each build() returns a separate
     * PtClient with the same key.
     */
    public static class ParamsBuilder {
        protected String mApiKey;

        public ParamsBuilder(String key) {
            this.mApiKey = key;
        }

        public PtClient build() {
            return new PtClient(this);
        }
    }

    /**
     * Sends a GET with the API key, and no body, to the same device-api/prod/<segment> URL as
     * post. Unlike the post methods, it keeps a 400 status and reads that body from the error
     * stream, so callers can tell error bodies from success bodies.
     */
    public PtResponse get(String pathSegment, String query)
    {
        PtResponse result 				= null;
        Uri.Builder builder				= new Uri.Builder();
        InputStream is					= null;
        BufferedReader reader			= null;
        StringBuffer response 			= new StringBuffer();

        builder.scheme(System.getProperty("pt.api.scheme", SCHEME)).encodedAuthority(System.getProperty("pt.api.host", HOST));
        builder.appendPath(API_NAME);

        builder.appendPath(PROD_STAGE);


        try {
            builder.appendPath(pathSegment);
            Uri uri = builder.encodedQuery(query).build();
            URL url = new URL(uri.toString());
            if (url.getProtocol().toLowerCase().equals("https")) {
                HttpsURLConnection https = (HttpsURLConnection) url.openConnection();
                mConnection = https;
            } else {
                mConnection = (HttpURLConnection) url.openConnection();
            }

            mConnection.setRequestMethod("GET");
            mConnection.setRequestProperty("x-api-key", mApiKey);
            mConnection.setRequestProperty("Content-Type", "application/json");

            mConnection.connect();

            int code = mConnection.getResponseCode();
            if (code == 200 || code == 400) {
                is = code == 400 ? mConnection.getErrorStream() : mConnection.getInputStream();
                // getErrorStream can give null for a 400 with no error data; the status is then
                // returned with an empty body.
                if (is != null) {
                    reader = new BufferedReader(new InputStreamReader(is));
                    String line;
                    while ((line = reader.readLine()) != null) {
                        response.append(line + "\n");
                    }
                    result = new PtResponse(code, response.toString());
                } else {
                    result = new PtResponse(code, "");
                }
            } else {
                result = new PtResponse(code, "");
            }
        }
        catch (IOException e) {
            return null;
        }
        finally {
            if (mConnection != null) {
                mConnection.disconnect();
            }
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    // nothing to do.
                }
            }
        }

        return result;
    }

    /**
     * Issues a PUT with a text body to module/version1/version2 on the API host.
     *
     * @param module first path segment
     * @param version1 second path segment
     * @param version2 already encoded path appended last
     * @param segment not used
     * @param sn request body
     * @return The response, with status 200 when a body was read, or null on an I/O error
     */
    public PtResponse put(String module, String version1, String version2, String segment, String sn)
    {
        PtResponse result 				= null;
        Uri.Builder builder				= new Uri.Builder();
        InputStream is					= null;
        BufferedReader reader			= null;
        StringBuffer response 			= new StringBuffer();

        builder.scheme(System.getProperty("pt.api.scheme", SCHEME)).encodedAuthority(System.getProperty("pt.api.host", HOST));
        builder.appendPath(module);
        builder.appendPath(version1);
        builder.appendEncodedPath(version2);

        try {

            Uri uri = builder.build();
            URL url = new URL(uri.toString());
            if (url.getProtocol().toLowerCase().equals("https")) {
                HttpsURLConnection https = (HttpsURLConnection) url.openConnection();
                mConnection = https;
            } else {
                mConnection = (HttpURLConnection) url.openConnection();
            }

            mConnection.setRequestMethod("PUT");
            // No x-api-key header is set for PUT; the body sn is sent as UTF-8 text.
            mConnection.setRequestProperty("Content-Type", "application/text");
            mConnection.setDoInput(true);
            mConnection.setDoOutput(true);

            mConnection.connect();
            OutputStream os = mConnection.getOutputStream();
            os.write(sn.getBytes("UTF-8"));
            os.close();

            int code = mConnection.getResponseCode();
            if (code == 200 || code == 400) {
                is = mConnection.getInputStream();
                if (is != null) {
                    reader = new BufferedReader(new InputStreamReader(is));
                    String line;
                    while ((line = reader.readLine()) != null) {
                        // Lines are joined with no separator, so a body a\nb becomes ab.
                        response.append(line);
                    }
                    code = 200;
                    result = new PtResponse(code, response.toString());
                } else {
                    result = new PtResponse(code, "");
                }
            } else {
                result = new PtResponse(code, "");
            }
        }
        catch (IOException e) {
            return null;
        }
        finally {
            if (mConnection != null) {
                mConnection.disconnect();
            }
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    // nothing to do.
                }
            }
        }

        return result;
    }

}
