/*
 * A further TypeReference subclass whose superType carries SafeExecutor.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.executor.SafeExecutor
import org.kodein.type.TypeReference

internal class TypeCaptureO2 : TypeReference<SafeExecutor>()
