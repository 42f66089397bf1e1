/*
 * Checks how location permission results are handled without going through a system dialog. The
 * first test swaps the location tracker's client for a reflective proxy that only counts
 * requestLocationUpdates calls. It then feeds permission results to the dispatch callback and
 * expects updates only once both fine and coarse location are granted, in the result and in the
 * platform. The second test builds a PermissionState over a bare activity and expects its status
 * and PermissionsGrantedCheck to follow a later platform grant once PermissionStateUpdater runs.
 */
package app.permission

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.app.Application
import app.dispatch.DispatchLambda
import app.driver.MainViewModel2
import com.google.android.gms.location.FusedLocationProviderClient
import core.BaseApp
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.instance
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import permission.DeniedStatus
import permission.PermissionState
import permission.PermissionStateUpdater
import permission.PermissionStatuses
import permission.PermissionsGrantedCheck
import permission.PermissionsState
import platform.LocationTracker

@RunWith(RobolectricTestRunner::class)
class LocationPermissionTest {
    @Test
    fun grantingBothLocationPermissionsStartsLocationUpdates() {
        var requests = 0
        // Every call on the proxy returns null, and only requestLocationUpdates is counted, so the
        // test sees how often updates were asked for without a real location service.
        BaseApp.di.direct.instance<LocationTracker>().settings.client = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(FusedLocationProviderClient::class.java)) { _, m, _ ->
            if (m.name == "requestLocationUpdates") requests++
            null
        } as FusedLocationProviderClient
        val onResult = DispatchLambda(29, MainViewModel2())
        // Denied (coarse only): nothing is launched.
        onResult(mapOf(ACCESS_FINE_LOCATION to false, ACCESS_COARSE_LOCATION to true))
        assertEquals(0, requests)
        // Robolectric now reports both permissions as granted, which matches the result passed
        // next.
        shadowOf(RuntimeEnvironment.getApplication() as Application).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION)
        onResult(mapOf(ACCESS_FINE_LOCATION to true, ACCESS_COARSE_LOCATION to true))
        // Exactly one request: the granted result started updates once.
        assertEquals(1, requests)
    }

    @Test
    fun deniedPermissionIsReadAgainAfterTheRequest() {
        val activity = Robolectric.buildActivity(android.app.Activity::class.java).get()
        val state = PermissionState(ACCESS_FINE_LOCATION, activity, activity)
        val all = PermissionsState(listOf(state))
        // Before any grant, the state reads DeniedStatus(false) and the check over index 0 reports
        // false.
        assertEquals(listOf(DeniedStatus(false), false), listOf(state.status.value, PermissionsGrantedCheck(all, 0)()))
        shadowOf(activity.application).grantPermissions(ACCESS_FINE_LOCATION)
        // After the platform grant, the updater is given true, and the state is expected to read
        // Granted with the check turning true.
        PermissionStateUpdater(state)(true)
        assertEquals(listOf(PermissionStatuses.Granted, true), listOf(state.status.value, PermissionsGrantedCheck(all, 0)()))
    }
}
