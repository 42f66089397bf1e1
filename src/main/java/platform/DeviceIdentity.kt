package platform

import android.content.Context

class DeviceIdentity(val context: Context)
