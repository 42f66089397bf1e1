/*
 * Captures SaveIFTAData as the type argument of a Kodein TypeReference.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.ifta.SaveIFTAData
import org.kodein.type.TypeReference as p_2

class ServiceTypeTokenJ2() : p_2<SaveIFTAData>() {
    constructor(variant: Int) : this()
}
