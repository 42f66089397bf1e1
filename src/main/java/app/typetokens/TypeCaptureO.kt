/*
 * Captures AppsyncExecutor as the type argument of a TypeReference subclass.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.appsync.AppsyncExecutor
import org.kodein.type.TypeReference

internal class TypeCaptureO : TypeReference<AppsyncExecutor>()
