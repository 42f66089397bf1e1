/*
 * Response body over an existing source with a fixed length. Its media type is held either as a
 * MediaType or as raw text, as kind selects.
 */
package app.http;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.BufferedSource;

public final class ContentBody extends ResponseBody {
    // 0: value is a MediaType; otherwise value is a media type string
    public final int kind;
    public final Object value;
    public final long length;
    public final BufferedSource source;

    /**
     * The arguments come in a different order from the fields: value first and kind last.
     */
    public ContentBody(Object obj, long length, BufferedSource source, int i) {
        super();
        this.kind = i;
        this.value = obj;
        this.length = length;
        this.source = source;
    }

    @Override
    public final long contentLength() {
        return this.length;
    }

    @Override
    public final MediaType contentType() {
        // Raw text is parsed on each call and not cached. Null text, or text the parser rejects
        // with IllegalArgumentException, gives null.
        Object obj = this.value;
        switch (this.kind) {
            case 0:
                return (MediaType) obj;
            default: {
                MediaType mediaType = null;
                String str = (String) obj;
                if (str != null) {
                    try {
                        mediaType = MediaTypeParser.parse(str);
                    } catch (IllegalArgumentException e) {
                        // an unparsable media type yields null
                    }
                }
                return mediaType;
            }
        }
    }

    @Override
    public final BufferedSource source() {
        return this.source;
    }
}
