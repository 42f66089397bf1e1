/*
 * Declares the accessors that a concrete HTTP response must supply (status, content channel,
 * version, body, headers and request) and builds its string form from two of them.
 */
package app.http.response;

import protocol.HttpResponseContract;
import protocol.HttpStatus;
import protocol.HttpVersion;

import coroutines.AlertRepository;

import client.HttpRequestData;

import payload.HttpPayload;

import io.ktor.utils.io.ByteReadChannel;

public abstract class HttpResponse implements HttpResponseContract, AlertRepository {
    public abstract HttpStatus status();
    public abstract ByteReadChannel content();
    public abstract HttpVersion version();
    public abstract HttpPayload body();
    public abstract HttpPayload headers();
    public abstract HttpRequestData request();

    @Override
    public final String toString() {
        // Reads request().getCall().getUrl() and status(), so a null request from a subclass makes
        // toString throw NullPointerException.
        return "HttpResponse[" + request().getCall().getUrl() + ", " + status() + "]";
    }
}
