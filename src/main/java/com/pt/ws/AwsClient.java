/*
 * Downloads one file with an HTTP GET and returns its bytes, reporting the outcome through the
 * caller's PtError. The scheme comes from the pt.download.scheme system property, https by
 * default, and is prepended to the scheme-less url. error starts as EC_FAIL with status -1 and
 * only becomes EC_NONE with 0 after the body has been read. Every failure returns null with cause
 * set, and the connection is disconnected in finally on every path.
 */
package com.pt.ws;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class AwsClient {
    HttpURLConnection mConnection;
    private static final int BUFFER_SIZE = 4096;

    public byte[] getFile(String url, PtError error) {
        error.error = "EC_FAIL";
        error.statusCode = -1;

        try {
            URL u = new URL(System.getProperty("pt.download.scheme", "https") + "://" + url);
            this.mConnection = (HttpURLConnection)u.openConnection();
            this.mConnection.setRequestMethod("GET");
            this.mConnection.connect();
            // Error statuses surface here: HttpURLConnection throws an IOException from
            // getInputStream for 4xx and 5xx replies, and the catch below turns it into the cause.
            InputStream c = this.mConnection.getInputStream();
            if (c == null) {
                error.cause = "No input stream";
                return null;
            } else {
                int size = this.mConnection.getContentLength();
                this.mConnection.getResponseCode();
                if (size < 0) {
                    // length not announced by the server, read until end of stream
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buf = new byte[BUFFER_SIZE];
                    int n;
                    while ((n = c.read(buf)) != -1) {
                        out.write(buf, 0, n);
                    }
                    error.error = "EC_NONE";
                    error.statusCode = 0;
                    c.close();
                    return out.toByteArray();
                }
                // With a known length the body fills a buffer of exactly that size. For example, a
                // 10000-byte file arrives as reads of up to 4096 bytes, such as 4096, 4096 and
                // 1808.
                int bytesRead = 0;
                byte[] data = new byte[size];
                byte[] temp = new byte[BUFFER_SIZE];

                int bytes;
                while((bytes = c.read(temp)) != -1) {
                    // more data than announced by the server
                    if (bytesRead + bytes > size) {
                        error.cause = "i/o error";
                        return null;
                    }

                    System.arraycopy(temp, 0, data, bytesRead, bytes);
                    bytesRead += bytes;
                }

                error.error = "EC_NONE";
                error.statusCode = 0;
                c.close();
                return data;
            }
        } catch (IOException e) {
            error.cause = e.getLocalizedMessage();
            return null;
        } finally {
            if (this.mConnection != null) {
                this.mConnection.disconnect();
            }

        }

    }
}
