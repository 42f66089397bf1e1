/*
 * Holds an Android Context; the class declares no members of its own.
 */
package settings

import android.content.Context

class PreferencesStore(val context: Context)
