package platform

import android.content.Context

class LocationTracker(val context: Context, val settings: LocationSettings)
