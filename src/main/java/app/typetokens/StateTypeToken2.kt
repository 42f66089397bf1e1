/*
 * CreateEventUseCase becomes the TypeReference argument, read through superType; both constructors
 * yield identical tokens.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.hos.CreateEventUseCase
import org.kodein.type.TypeReference as p_2

/** Type token for [CreateEventUseCase]. */
class StateTypeToken2() : p_2<CreateEventUseCase>() {
    constructor(marker: Int) : this()
}
