/*
 * Records FirmwareChecker as the TypeReference argument for superType; the Int constructor only
 * delegates.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.firmware.FirmwareChecker
import org.kodein.type.TypeReference as p_2

/** Type token for [FirmwareChecker]. */
class StoreTypeToken() : p_2<FirmwareChecker>() {
    constructor(marker: Int) : this()
}
