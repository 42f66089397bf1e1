package app.typetokens

import app.localconnection.ConnectionEventBridge
import org.kodein.type.p_2

/** Type token for [ConnectionEventBridge]. */
class OptionTypeToken() : p_2<ConnectionEventBridge>() {
    /**
     * Delegates to the no-argument constructor; the Int carries no meaning.
     */
    constructor(marker: Int) : this()
}
