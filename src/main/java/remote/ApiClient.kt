/*
 * Serves as the app's HttpClient; host() reads the running app's package info and gives an empty
 * string when it has no version name.
 */
package remote

import app.platform.HttpClient
import platform.DeviceIdentity

class ApiClient(val httpClientProvider: HttpClientProvider, val device: DeviceIdentity) : HttpClient {
    /** The app's version name, as the manifest gives it. */
    override fun host(): String = httpClientProvider.context.let {
        it.packageManager.getPackageInfo(it.packageName, 0).versionName.orEmpty()
    }
}
