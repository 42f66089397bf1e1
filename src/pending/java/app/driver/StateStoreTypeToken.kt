/*
 * Kodein type token that captures StateStore as a generic type reference.
 */
package app.driver

import org.kodein.type.TypeReference
import store.StateStore

class StateStoreTypeToken : TypeReference<StateStore>()
