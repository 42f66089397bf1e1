/*
 * A Kodein type token for LocalConnectionStrategyFactory; the Int constructor ignores its argument
 * and delegates to the no-arg one.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.localconnection.LocalConnectionStrategyFactory
import org.kodein.type.TypeReference

class LocalConnectionStrategyFactoryTypeToken() : TypeReference<LocalConnectionStrategyFactory>() {
    constructor(i: Int) : this()
}
