/*
 * Starts the real main activity and checks that it asks for fine and coarse location at start, and
 * that answering Allow leads to location updates. The tracker's client is replaced by a counting
 * proxy before the answer is given. Robolectric's shadow supplies the last permission request. The
 * test grants those permissions in the platform before it delivers the result to the activity, the
 * way the system would after a tap.
 */
package app.permission

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.content.pm.PackageManager.PERMISSION_GRANTED
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import com.google.android.gms.location.FusedLocationProviderClient
import com.peldano.android.MainActivity
import core.BaseApp
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import platform.LocationTracker

@RunWith(RobolectricTestRunner::class)
class LocationRequestTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun theAppAsksForLocationAndAnAllowStartsLocationUpdates() {
        var requests = 0
        BaseApp.di.direct.instance<LocationTracker>().settings.client = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(FusedLocationProviderClient::class.java)) { _, m, _ ->
            if (m.name == "requestLocationUpdates") requests++
            null
        } as FusedLocationProviderClient
        // The rule has already launched the activity, so its request is recorded by now; if none
        // was made, the next line fails.
        val asked = shadowOf(rule.activity).lastRequestedPermission
        assertEquals(listOf(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION), asked.requestedPermissions.toList())
        // The person taps Allow.
        shadowOf(rule.activity.application).grantPermissions(*asked.requestedPermissions)
        // Every requested permission is answered PERMISSION_GRANTED, and the array size 2 matches
        // the two permissions asserted above.
        rule.activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(2) { PERMISSION_GRANTED })
        // Lets the main looper finish handling the result before the count is read.
        rule.waitForIdle()
        // Any positive count passes, since only the start of updates is checked.
        assertTrue(requests > 0)
    }
}
