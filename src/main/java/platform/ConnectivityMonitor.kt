package platform

import android.content.Context

class ConnectivityMonitor(val context: Context)
