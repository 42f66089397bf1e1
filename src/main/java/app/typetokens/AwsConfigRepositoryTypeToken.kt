@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.data.AwsConfigRepository
import org.kodein.type.TypeReference

class AwsConfigRepositoryTypeToken() : TypeReference<AwsConfigRepository>() {
    constructor(i: Int) : this()
}
