/*
 * Shared do-nothing callback for places that require a handler.
 */
package app.adapters

val NoOpAction: () -> Unit = {}
