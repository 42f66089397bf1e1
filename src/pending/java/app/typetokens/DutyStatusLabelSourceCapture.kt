@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.session.DutyStatusLabelSource
import org.kodein.type.TypeReference

class DutyStatusLabelSourceCapture() : TypeReference<DutyStatusLabelSource>() {
    constructor(i: Int) : this()
}
