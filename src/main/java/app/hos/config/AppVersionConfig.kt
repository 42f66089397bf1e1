/*
 * Holds one required Boolean, read and written by AppVersionDataSerializer.
 */
package app.hos.config

import kotlinx.serialization.Serializable

@Serializable(with = AppVersionDataSerializer::class)
data class AppVersionConfig (val appVersion: Boolean)
