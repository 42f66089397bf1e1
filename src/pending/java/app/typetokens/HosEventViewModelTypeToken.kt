@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.driver2.HosEventViewModel
import org.kodein.type.TypeReference

class HosEventViewModelTypeToken() : TypeReference<HosEventViewModel>() {
    constructor(i: Int) : this()
}
