@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.ifta.SaveIFTAData
import org.kodein.type.TypeReference

class SaveIftaDataTypeToken() : TypeReference<SaveIFTAData>() {
    constructor(i: Int) : this()
}
