@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.ifta.IftaReportSource
import org.kodein.type.TypeReference

class IftaReportSourceTypeToken() : TypeReference<IftaReportSource>() {
    constructor(i: Int) : this()
}
