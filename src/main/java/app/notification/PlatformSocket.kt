/*
 * Reads the installed package's version name from the package manager, giving an empty string when
 * it is unset.
 */
package app.notification

import android.content.Context

/** The running app as the notifiers see it: its [context] and version name. */
class PlatformSocket(val context: Context) {
    fun getCurrentVersion(): String = context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty()
}
