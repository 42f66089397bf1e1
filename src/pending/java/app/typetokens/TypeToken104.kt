@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.hos.TypefaceFactory
import org.kodein.type.TypeReference

class TypeToken104() : TypeReference<TypefaceFactory>() {
    constructor(i: Int) : this()
}
