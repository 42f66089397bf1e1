/*
 * Writes an SMS MFA settings model as a struct with the boolean fields Enabled and PreferredMfa
 * through the given serializer. Each call builds the two field descriptors and the object
 * descriptor listing them. It opens the struct, writes the fields, then closes it, and that order
 * is required.
 */
package app.cognito.serialization

import aws.sdk.kotlin.services.cognitoidentityprovider.model.SmsMfaSettingsType
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.StructSerializer
import app.json2.JsonSerialName

class SmsMfaSettingsSerializer :
  Function2<@ParameterName(name = "serializer") Serializer, @ParameterName(name = "model") SmsMfaSettingsType, Unit> {
  override fun invoke(p1: Serializer, p2: SmsMfaSettingsType) {
    val enabled: SdkFieldDescriptor = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("Enabled"))
    val preferredMfa: SdkFieldDescriptor = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("PreferredMfa"))
    // The object descriptor lists the same descriptor instances that are later passed to field, so
    // the written fields match the declared struct.
    val descriptor: SdkObjectDescriptor = SdkObjectDescriptor.build {
      field(enabled)
      field(preferredMfa)
    }
    val handler: StructSerializer = p1.beginStruct(descriptor)
    // Only flags that are set are written.
    if(p2.enabled) {
      // With enabled true and preferredMfa false, only Enabled is written. A false flag leaves no
      // entry, so false and absent read the same.
      handler.field(enabled, p2.enabled)
    }
    if(p2.preferredMfa) {
      handler.field(preferredMfa, p2.preferredMfa)
    }
    // Closes the struct opened by beginStruct, and it runs even when neither flag is written,
    // producing an empty struct.
    handler.endStruct()
  }
}
