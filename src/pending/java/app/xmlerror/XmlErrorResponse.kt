/*
 * Pairs an optional XmlError with a request id and exposes the error's code and message, both null
 * when no error was parsed; equality covers error and requestId.
 */
package app.xmlerror

class XmlErrorResponse(val error: XmlError?, override val requestId: String?) : ErrorFields {
    override val code = error?.code

    override val message = error?.message
    override fun equals(other: Any?) = this === other || other is XmlErrorResponse && error == other.error && requestId == other.requestId
    override fun hashCode() = error.hashCode() * 31 + requestId.hashCode()
    override fun toString() = "XmlErrorResponse(error=$error, requestId=$requestId)"
}
