@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.hos.service.DutySummaryCalculator
import org.kodein.type.TypeReference

class DutySummaryCalculatorTypeToken() : TypeReference<DutySummaryCalculator>() {
    constructor(i: Int) : this()
}
