/*
 * Captures AwsConfigRepository as a Kodein TypeReference, whose superType yields that type.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.data.AwsConfigRepository
import org.kodein.type.TypeReference as p_2

class ServiceTypeTokenG3() : p_2<AwsConfigRepository>() {
    constructor(variant: Int) : this()
}
