/*
 * SettingItem holding a single string value, with data-class equality.
 */
package app.model

data class Continuation(
    val value: String
): SettingItem
