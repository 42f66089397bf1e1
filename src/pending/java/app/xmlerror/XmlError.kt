/*
 * Error record of request id, code and message, with value equality over all three; a null field
 * hashes as 0 through the nullable hashCode extension.
 */
package app.xmlerror

class XmlError(override val requestId: String?, override val code: String?, override val message: String?) : ErrorFields {
    override fun equals(other: Any?) = this === other || other is XmlError && requestId == other.requestId && code == other.code && message == other.message
    override fun hashCode() = (requestId.hashCode() * 31 + code.hashCode()) * 31 + message.hashCode()
    override fun toString() = "XmlError(requestId=$requestId, code=$code, message=$message)"
}
