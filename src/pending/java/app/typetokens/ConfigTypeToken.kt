/*
 * Subclassing TypeReference keeps AppConfig readable at runtime as its superclass type argument.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.config.AppConfig
import org.kodein.type.TypeReference

class ConfigTypeToken : TypeReference<AppConfig>()
