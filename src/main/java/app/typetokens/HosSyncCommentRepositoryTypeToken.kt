/*
 * A Kodein type token for HosSyncCommentRepository; the Int constructor just delegates to the
 * no-arg one.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.hos.repository.HosSyncCommentRepository
import org.kodein.type.TypeReference

class HosSyncCommentRepositoryTypeToken() : TypeReference<HosSyncCommentRepository>() {
    constructor(i: Int) : this()
}
