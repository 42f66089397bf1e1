/*
 * Until assigned, the lateinit context, client and request throw on read, while the interval
 * defaults to 0 and the coordinates to an empty list.
 */
package platform

import android.content.Context
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest

/**
 * What LocationTracker asks the fused location provider for; App.onCreate fills every field.
 */
class LocationSettings {
    lateinit var context: Context
    var intervalMillis: Long = 0L
    var defaultCoordinates: List<Double> = emptyList()
    lateinit var client: FusedLocationProviderClient
    lateinit var request: LocationRequest
}
