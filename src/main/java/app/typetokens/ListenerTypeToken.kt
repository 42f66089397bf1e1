/*
 * Captures DataSourceHolder at runtime, the same type that BuilderTypeToken also captures.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.hos.service.DataSourceHolder
import org.kodein.type.TypeReference

class ListenerTypeToken : TypeReference<DataSourceHolder>()
