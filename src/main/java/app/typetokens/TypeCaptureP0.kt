/*
 * Captures DataSourceHolder as the type argument of a TypeReference.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.hos.service.DataSourceHolder
import org.kodein.type.TypeReference

internal class TypeCaptureP0 : TypeReference<DataSourceHolder>()
