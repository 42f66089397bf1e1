/*
 * Subclassing TypeReference keeps EventBusHolder readable at runtime as its superclass type
 * argument.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.driver2.EventBusHolder
import org.kodein.type.TypeReference

class ViewTypeToken : TypeReference<EventBusHolder>()
