package app.typetokens

import app.login.ProfileManager
import org.kodein.type.p_2

/** Type token for [ProfileManager]. */
class ServiceTypeToken() : p_2<ProfileManager>() {
    /**
     * The marker is never read; this forwards to the no-argument constructor.
     */
    constructor(marker: Int) : this()
}
