/*
 * Records EldRepository as TypeReference's type argument so that the full type survives erasure.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.data.EldRepository
import org.kodein.type.TypeReference

class WriterTypeToken : TypeReference<EldRepository>()
