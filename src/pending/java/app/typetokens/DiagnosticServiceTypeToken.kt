@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.diagnostics.DiagnosticService
import org.kodein.type.TypeReference

class DiagnosticServiceTypeToken() : TypeReference<DiagnosticService>() {
    constructor(i: Int) : this()
}
