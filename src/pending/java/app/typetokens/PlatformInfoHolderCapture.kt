@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.platform.PlatformInfoHolder
import org.kodein.type.TypeReference

class PlatformInfoHolderCapture() : TypeReference<PlatformInfoHolder>() {
    constructor(i: Int) : this()
}
