@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.ifta.IftaExporter
import org.kodein.type.TypeReference

class IftaExporterTypeToken() : TypeReference<IftaExporter>() {
    constructor(i: Int) : this()
}
