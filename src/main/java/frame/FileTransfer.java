/*
 * Holds one tracker frame as a command and a field map, and converts both ways: the StringBuffer
 * constructor parses received text, while toString and toFrameBytes rebuild it for sending.
 */
package frame;

import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

/**
 * A tracker protocol frame: a command and its fields, on the wire as "$CMD&key=value&...\r".
 */
public class FileTransfer {
    public final String command;
    public final HashMap<String, String> t;

    /**
     * The field map is copied, so later puts on either frame do not show in the other.
     */
    public FileTransfer(FileTransfer other) {
        this.command = other.command;
        this.t = new HashMap<>(other.t);
    }

    public FileTransfer(String command) {
        this.command = command;
        this.t = new HashMap<>();
    }

    // Parses a frame of the form "$type&key=value&...\r", dropping the first and last character.
    public FileTransfer(StringBuffer buffer) {
        this.t = new HashMap<>();
        final String text = buffer.toString();
        // Text of fewer than two characters makes substring throw; the two end characters are
        // dropped without checking what they are.
        final String body = text.substring(1, text.length() - 1);
        final int indexOf = body.indexOf('&');
        // For example, a frame whose body is just PING has no '&' and is rejected, so even a frame
        // with no fields needs one '&'.
        if (indexOf == -1) {
            throw new IllegalArgumentException("No frame type could be located");
        }
        this.command = body.substring(0, indexOf);
        // The "?" prefix makes Uri read the rest as a query string, so values are percent-decoded.
        final Uri uri = Uri.parse("?" + body.substring(indexOf + 1));
        for (String name : uri.getQueryParameterNames()) {
            this.t.put(name, uri.getQueryParameter(name));
        }
    }

    public Map<String, String> getParams() {
        // Returns the live map, not a copy, so changes made through it alter this frame.
        return t;
    }

    // The parsing constructor in reverse, without the delimiters, e.g. "PING&a=1&b=2".
    @Override
    public String toString() {
        final StringBuilder frameAsString = new StringBuilder(command);
        // Fields follow HashMap iteration order, which is unspecified, so equal frames may print
        // differently.
        for (Map.Entry<String, String> entry : t.entrySet()) {
            frameAsString.append("&").append(entry.getKey()).append("=").append(entry.getValue());
        }
        return frameAsString.toString();
    }

    // Frames the text between '$' and a carriage return.
    public byte[] toFrameBytes() {
        final byte[] bytes = toString().getBytes(Charset.defaultCharset());
        final ByteArrayOutputStream stream = new ByteArrayOutputStream(bytes.length + 2);
        try {
            stream.write(36);
            stream.write(bytes);
            stream.write(13);
        } catch (IOException e) {
            e.fillInStackTrace();
        }
        return stream.toByteArray();
    }
}
