/*
 * A shared no-argument action that does nothing, used as the disabled menu button's onClick.
 */
package app.ui.driver

val NO_OP_ACTION: ()->Unit = {}
