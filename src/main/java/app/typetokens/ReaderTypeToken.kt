/*
 * Subclassing TypeReference keeps EventBus readable at runtime as its superclass type argument.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.hos.service.EventBus
import org.kodein.type.TypeReference

class ReaderTypeToken : TypeReference<EventBus>()
