/*
 * A second TypeReference subclass whose superType carries the AppsyncExecutor type.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.appsync.AppsyncExecutor
import org.kodein.type.TypeReference

internal class TypeCaptureR2 : TypeReference<AppsyncExecutor>()
