/*
 * One-shot response body backed either by a ready ResponseSource or by a RealResponse, told apart
 * by kind; source() returns the matching stream.
 */
package http

import adapters.SourceAdapter
import adapters.SourceWrapper
import app.cognito.serialization.BodyBase
import channels.ResponseSource
import responses.RealResponse
import java.io.Closeable

internal class ResponseBody : BodyBase {
    // 0: wraps a ready source, 1: reads from a response
    private val kind: Int
    private val source: Closeable
    override val contentLength: Long?

    constructor(response: RealResponse) : super() {
        kind = 1
        source = response
        val buffer = response.body
        // A negative length from the body becomes null, meaning the length is unknown.
        contentLength = if (buffer.contentLength() >= 0L) {
            buffer.contentLength()
        } else {
            null
        }
    }

    constructor(contentLength: Long?, source: ResponseSource) : super() {
        kind = 0
        this.source = source
        this.contentLength = contentLength
    }

    override fun isOneShot(): Boolean = true

    fun source(): ResponseSource = when (kind) {
        0 -> source as ResponseSource
        else -> {
            val src = (source as RealResponse).body.source()
            when (src) {
                is SourceWrapper -> src.delegate
                else -> SourceAdapter(src)
            }
        }
    }
}
