/*
 * Keeps the fused location provider delivering updates and reads its last known location as an
 * EventLocation. location() only reads that cached value and never asks for a fix itself, so start
 * should run first, once the fine-location permission is granted.
 */
package platform

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Looper
import app.hos.model.EventLocation
import com.google.android.gms.location.LocationCallback
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

class LocationTracker(val context: Context, val settings: LocationSettings) {
    /**
     * Ignores every fix it receives; registering it is what keeps updates flowing.
     */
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

    /** The fused provider's last known location; null when it has none or gives none within two seconds. */
    @SuppressLint("MissingPermission")
    suspend fun location(): EventLocation? = withTimeoutOrNull(2_000L) {
        // The listener resumes the coroutine once, with null for a failed task, and a null
        // location maps to null below.
        suspendCancellableCoroutine { c -> settings.client.lastLocation.addOnCompleteListener { c.resume(if (it.isSuccessful) it.result else null) } }
    }?.let { EventLocation(latitude = it.latitude, longitude = it.longitude) }
}
