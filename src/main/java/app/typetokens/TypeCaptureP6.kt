/*
 * Fixes TypeReference to HosEventRepository so that its superType exposes that type.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.hos.repository.HosEventRepository
import org.kodein.type.TypeReference

internal class TypeCaptureP6 : TypeReference<HosEventRepository>()
