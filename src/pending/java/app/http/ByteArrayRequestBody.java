/*
 * Request body that sends a slice of a byte array under a given media type, and reports the slice
 * length as its content length.
 */
package app.http;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

public final class ByteArrayRequestBody extends RequestBody {
    public final MediaType contentType;
    public final int contentLength;
    public final byte[] content;
    public final int offset;

    public ByteArrayRequestBody(MediaType mediaType, int length, byte[] bArr, int i) {
        this.contentType = mediaType;
        this.contentLength = length;
        this.content = bArr;
        this.offset = i;
    }

    @Override
    public final long contentLength() {
        return this.contentLength;
    }

    @Override
    public final MediaType contentType() {
        return this.contentType;
    }

    @Override
    public final void writeTo(BufferedSink sink) throws IOException {
        // Writes contentLength bytes starting at offset. E.g. offset 4 and length 10 sends indexes
        // 4 to 13.
        sink.write(this.content, this.offset, this.contentLength);
    }
}
