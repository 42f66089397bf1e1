/*
 * Reads an ErrorResponse XML document into an XmlErrorResponse, or returns null when the XML
 * cannot be deserialized. The schema declares two fields: an Error struct handed to
 * ErrorXmlParser, and a RequestId string. The loop visits fields until the reader reports none
 * left and skips any it does not know.
 */
package app.xmlerror

import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.xml.XmlDeserializer
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName

object XmlErrorParser {

    private val errorKey = SdkFieldDescriptor(SerialKind.Struct, XmlSerialName("Error"))
    private val requestIdKey = SdkFieldDescriptor(SerialKind.String, XmlSerialName("RequestId"))

    private val responseSchema = SdkObjectDescriptor.build {
        trait(XmlSerialName("ErrorResponse"))
        field(errorKey)
        field(requestIdKey)
    }

    suspend fun parseError(xmlInput: XmlDeserializer): XmlErrorResponse? {
        try {
            val xmlReader = xmlInput.deserializeStruct(responseSchema)
            var error: XmlError? = null
            var requestId: String? = null
            while (true) {
                // A null index means the struct has no more fields to read.
                when (xmlReader.findNextFieldIndex()) {
                    errorKey.index -> error = ErrorXmlParser.parse(xmlInput)
                    requestIdKey.index -> requestId = xmlReader.deserializeString()
                    null -> {
                        // Fall back to the request id nested inside the error element
                        if (requestId == null) requestId = error?.requestId

                        return XmlErrorResponse(error, requestId)
                    }
                    else -> {
                        xmlReader.skipValue()
                        continue
                    }
                }
            }
        } catch (xmlParseException: DeserializationException) {
            // A DeserializationException yields null instead of propagating; other exception types
            // are not caught here.
            return null
        }
    }
}
