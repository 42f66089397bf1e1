/*
 * Identifies the install by a random UUID saved under the key id in a private preferences file.
 */
package platform

import android.content.Context
import java.util.UUID

class DeviceIdentity(val context: Context) {
    /** An id of this app install, made on first use and kept in the app's preferences. */
    val id: String
        get() = context.getSharedPreferences("device", Context.MODE_PRIVATE).let { prefs ->
            prefs.getString("id", null) ?: UUID.randomUUID().toString().also { prefs.edit().putString("id", it).apply() }
        }
}
