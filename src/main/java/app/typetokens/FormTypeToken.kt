/*
 * Subclassing TypeReference keeps StateSaveTracker readable at runtime as its superclass type
 * argument.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.connection.sync.StateSaveTracker
import org.kodein.type.TypeReference

class FormTypeToken : TypeReference<StateSaveTracker>()
