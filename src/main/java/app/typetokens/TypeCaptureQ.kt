/*
 * Captures AppVersionRepository through the superType of a TypeReference subclass.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.hos.repository.AppVersionRepository
import org.kodein.type.TypeReference

internal class TypeCaptureQ : TypeReference<AppVersionRepository>()
