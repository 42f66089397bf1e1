/*
 * Fixes TypeReference to UnidentifiedDriverNotifier so Kodein can read it from superType.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.notification.UnidentifiedDriverNotifier
import org.kodein.type.TypeReference

internal class TypeCaptureN7 : TypeReference<UnidentifiedDriverNotifier>()
