/*
 * Kodein type token that captures EventBus as a generic type reference.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.driver

import app.hos.service.EventBus
import org.kodein.type.TypeReference

class ViewModelTypeToken : TypeReference<EventBus>()
