/*
 * Subclassing TypeReference keeps SafeExecutor readable at runtime as its superclass type
 * argument.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.executor.SafeExecutor
import org.kodein.type.TypeReference

class CursorTypeToken : TypeReference<SafeExecutor>()
