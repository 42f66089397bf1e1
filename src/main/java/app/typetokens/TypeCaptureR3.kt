/*
 * Fixes TypeReference to SaveIFTAData so that superType reports that type.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.ifta.SaveIFTAData
import org.kodein.type.TypeReference

internal class TypeCaptureR3 : TypeReference<SaveIFTAData>()
