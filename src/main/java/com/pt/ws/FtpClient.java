package com.pt.ws;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketException;
import java.net.URL;

public class FtpClient {
    public static final String TAG = "PT";

    public FtpClient() {
    }

    public byte[] getFile(String url, PtError error) {
        ByteArrayOutputStream output = null;
        error.error = "EC_FAIL";
        error.statusCode = -1;

        try {
            URL u = new URL(url);
            FTPClient client = new FTPClient();
            String host = u.getHost();
            int port = u.getPort();
            client.connect(host, port);
            // credentials travel in the URL as user:password
            String credentials = u.getUserInfo();
            // The URL's user info must be present and in user:password form; only the first two
            // colon-separated parts are used.
            String[] loginValues = credentials.split(":");
            if (client.login(loginValues[0], loginValues[1])) {
                output = new ByteArrayOutputStream(768000);
                // Binary mode keeps the image bytes as sent, without ASCII line-ending
                // translation.
                client.setFileType(FTP.BINARY_FILE_TYPE);
                String remoteFilepath = u.getFile();
                boolean success = client.retrieveFile(remoteFilepath, output);
                client.disconnect();
                if (success) {
                    error.error = "EC_NONE";
                    error.statusCode = 0;
                    return output.toByteArray();
                }

                // After a failed retrieval or login, execution reaches the final return null.
                error.cause = "FTP file retrieval failed";
            } else {
                client.disconnect();
                error.cause = "FTP login failed";
            }
        } catch (MalformedURLException e) {
            error.cause = e.getLocalizedMessage();
            return null;
        } catch (SocketException e) {
            error.cause = e.getLocalizedMessage();
            return null;
        } catch (IOException e) {
            error.cause = e.getLocalizedMessage();
            return null;
        } finally {
            try {
                if (output != null) {
                    output.close();
                }
            } catch (IOException e) {
            }

        }

        return null;
    }
}
