/*
 * Fixes TypeReference to UnidentifiedEventSaver so that its superType exposes that type.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.driver2.UnidentifiedEventSaver
import org.kodein.type.TypeReference

internal class TypeCaptureO7 : TypeReference<UnidentifiedEventSaver>()
