/*
 * Provides a function that accepts a string and does nothing with it.
 */
package app.inspection.ui

object IgnoreString {
    fun ignoreString(it: String) {

    }
}
