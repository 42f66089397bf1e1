package com.peldano.android

import android.bluetooth.BluetoothAdapter
import android.content.IntentFilter
import android.os.Bundle
import android.view.WindowManager

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.core.view.WindowCompat

import platform.AppStatusNotifier
import platform.BluetoothAdapterReceiver

import eld.model.AppStatus

import ui.MainContent

class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val view = window.decorView

        WindowCompat.getInsetsController(window, view).apply {
            isAppearanceLightStatusBars = true
        }

        // Keeps the display on while this activity is visible.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        setContent(content = MainContent.content)
    }

    override fun onResume() {
        super.onResume()

        AppStatusNotifier.send(appStatus = AppStatus.Active)
    }

    override fun onPause() {
        super.onPause()

        AppStatusNotifier.send(appStatus = AppStatus.Inactive)
    }

    /**
     * The receiver is registered in onStart and unregistered here, so each registration is paired
     * with one removal within the visible lifecycle.
     */
    override fun onStop() {
        super.onStop()

        unregisterReceiver(BluetoothAdapterReceiver)

        AppStatusNotifier.send(appStatus = AppStatus.Background)
    }

    /**
     * ACTION_STATE_CHANGED is delivered when the Bluetooth adapter is turned on or off.
     */
    override fun onStart() {
        super.onStart()

        IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED).also {
            registerReceiver(BluetoothAdapterReceiver, it)
        }
    }
}
