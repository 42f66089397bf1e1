/*
 * Captures HosEventCreator, and BindingProvider's index 28 branch reads its superType.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.hos.HosEventCreator
import org.kodein.type.TypeReference

internal class TypeCaptureO6 : TypeReference<HosEventCreator>()
