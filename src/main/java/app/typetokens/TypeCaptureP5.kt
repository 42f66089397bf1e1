/*
 * A second TypeReference subclass whose superType carries the EldRepository type.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.hos.repository.EldRepository
import org.kodein.type.TypeReference

internal class TypeCaptureP5 : TypeReference<EldRepository>()
