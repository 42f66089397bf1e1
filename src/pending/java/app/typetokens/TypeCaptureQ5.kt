/*
 * Fixes TypeReference to ProfileViewModel so that its superType exposes that type.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.driver2.ProfileViewModel
import org.kodein.type.TypeReference

internal class TypeCaptureQ5 : TypeReference<ProfileViewModel>()
