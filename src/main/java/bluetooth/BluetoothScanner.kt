/*
 * Holds the Context from which PlatformConfig builds the TrackerConnector.
 */
package bluetooth

import android.content.Context

class BluetoothScanner(val context: Context)
