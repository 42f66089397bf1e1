/*
 * Hosts the Compose UI and ties the activity lifecycle to app-wide state. It keeps the screen on,
 * asks for location permissions at creation, and reports Active, Inactive and Background to
 * AppStatusNotifier on resume, pause and stop. A Bluetooth adapter state receiver is registered in
 * onStart and unregistered in onStop, so the two calls stay paired across every start and stop.
 */
package com.peldano.android

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.bluetooth.BluetoothAdapter
import android.content.IntentFilter
import android.os.Bundle
import android.view.WindowManager

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions
import androidx.core.view.WindowCompat
import androidx.lifecycle.ViewModelProvider
import app.dispatch.DispatchLambda
import app.driver.MainViewModel2
import permission.PermissionState
import permission.PermissionsState

import platform.AppStatusNotifier
import platform.BluetoothAdapterReceiver

import eld.model.AppStatus

import ui.MainContent

class MainActivity : ComponentActivity() {
    /** The location question's answer: both granted starts the location updates (MainViewModel2's). */
    private val locationRequest = registerForActivityResult(RequestMultiplePermissions()) {
        // Registered as a property initializer, which runs before the activity is started, as the
        // Activity Result API requires. The permission-to-granted map is passed to a
        // DispatchLambda built with this activity's MainViewModel2.
        DispatchLambda(29, ViewModelProvider(this)[MainViewModel2::class.java])(it)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val view = window.decorView

        WindowCompat.getInsetsController(window, view).apply {
            isAppearanceLightStatusBars = true
        }

        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        setContent(content = MainContent.content)

        // Fine and coarse location are asked for while either is not granted.
        val location = PermissionsState(listOf(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION).map { PermissionState(it, this, this) })
        // Both permissions are requested together even when one is already granted. The launch
        // opens the system dialog, and the answer arrives in locationRequest.
        if (location.denied.value.isNotEmpty()) locationRequest.launch(location.permissions.map { it.permission }.toTypedArray())
    }

    override fun onResume() {
        super.onResume()

        AppStatusNotifier.send(appStatus = AppStatus.Active)
    }

    override fun onPause() {
        super.onPause()

        AppStatusNotifier.send(appStatus = AppStatus.Inactive)
    }

    override fun onStop() {
        super.onStop()

        unregisterReceiver(BluetoothAdapterReceiver)

        AppStatusNotifier.send(appStatus = AppStatus.Background)
    }

    override fun onStart() {
        super.onStart()

        IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED).also {
            registerReceiver(BluetoothAdapterReceiver, it)
        }
    }
}
