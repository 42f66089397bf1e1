package platform

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Looper
import com.google.android.gms.location.LocationCallback

class LocationTracker(val context: Context, val settings: LocationSettings) {
    private val updates = object : LocationCallback() {}

    /**
     * Asks the fused provider for location updates, which keep its last known location current;
     * without the location permission it does nothing.
     */
    @SuppressLint("MissingPermission")
    fun start() {
        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) return
        settings.client.requestLocationUpdates(settings.request, updates, Looper.getMainLooper())
    }
}
