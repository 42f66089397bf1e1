/*
 * Captures DataSourceHolder at runtime as the generic argument of TypeReference's superclass.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.hos.service.DataSourceHolder
import org.kodein.type.TypeReference

class BuilderTypeToken : TypeReference<DataSourceHolder>()
