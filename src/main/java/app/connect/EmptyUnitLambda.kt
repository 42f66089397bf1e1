/*
 * Three distinct no-argument lambdas that do nothing when invoked, usable as placeholder
 * callbacks.
 */
package app.connect

val noOpAction: () -> Unit = {}

val noOpCallback: () -> Unit = {}

val noOpBlock: () -> Unit = {}
