/*
 * SettingItem pairing a string key with a string value.
 */
package app.model

data class Property(
    val key: String,
    val value: String
): SettingItem
