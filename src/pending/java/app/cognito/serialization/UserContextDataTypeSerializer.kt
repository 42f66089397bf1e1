/*
 * Wraps serializeUserContextDataTypeDocument as a two-argument function object, so it can be
 * passed wherever a serializer-and-model function is expected.
 */
package app.cognito.serialization

import aws.sdk.kotlin.services.cognitoidentityprovider.model.UserContextDataType
import aws.smithy.kotlin.runtime.serde.Serializer

class UserContextDataTypeSerializer :
  Function2<@ParameterName(name = "serializer") Serializer, @ParameterName(name = "model") UserContextDataType, Unit> {
  override fun invoke(p1: Serializer, p2: UserContextDataType): Unit =
    serializeUserContextDataTypeDocument(p1, p2)
}
