/*
 * Captures SafeExecutor through the superType of a TypeReference subclass.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.executor.SafeExecutor
import org.kodein.type.TypeReference

internal class TypeCaptureO0 : TypeReference<SafeExecutor>()
