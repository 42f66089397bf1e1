/*
 * A Kodein type token for LocalConnectionHolder; the Int constructor just delegates to the no-arg
 * one.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.localconnection.LocalConnectionHolder
import org.kodein.type.TypeReference

class LocalConnectionHolderTypeToken() : TypeReference<LocalConnectionHolder>() {
    constructor(i: Int) : this()
}
