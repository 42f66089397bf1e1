/*
 * Offers three empty functions usable as do-nothing handlers, such as NoOpAction::third.
 */
package app.inspection.ui

object NoOpAction {
    fun first() {}

    fun second() {}

    fun third() {}
}
