/*
 * Pairs an optional next cursor with a limit, printed as Input.
 */
package app.hos.config

data class PagingInput(val next: String?, val limit: Int) {
    override fun toString(): String = "Input(next=$next, limit=$limit)"
}
