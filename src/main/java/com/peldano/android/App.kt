/*
 * Builds the process-wide dependency graph once at startup. One ConfigLoader feeds the HTTP
 * client, settings and feature flags, and a LocationSettings bundle configures fused location
 * updates. Each platform service is attached to a single PlatformConfig, which is then passed to
 * sharedModule to create BaseApp.di, so every field must be set before that call. A coroutine on
 * the IO dispatcher then starts the log sync job.
 */
package com.peldano.android

import android.app.Application
import android.os.Build

import app.logging.LogSyncJob

import bluetooth.BluetoothScanner

import com.google.android.gms.location.Granularity
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority

import config.PlatformConfig

import core.BaseApp

import di.sharedModule

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.kodein.di.DI

import platform.AppStatusNotifier
import platform.ConnectivityMonitor
import platform.DeviceIdentity
import platform.LocationSettings
import platform.LocationTracker
import platform.PlatformLogger

import remote.ApiClient
import remote.HttpClientProvider

import settings.ConfigLoader
import settings.FeatureFlags
import settings.PreferencesStore
import settings.SessionStore
import settings.SettingsRepository

import storage.FileStorage

class App : Application() {
    override fun onCreate() {
        super.onCreate()

        val platformConfig = PlatformConfig()
        // ConfigLoader runs on the IO dispatcher and receives BaseApp::loadConfig as a function
        // reference. This one instance is shared by the HTTP client provider, SettingsRepository
        // and FeatureFlags.
        val configLoader = ConfigLoader(Dispatchers.IO, this, BaseApp::loadConfig)
        val httpClientProvider = HttpClientProvider(configLoader, this)

        val locationSettings = LocationSettings()
        locationSettings.context = this
        locationSettings.intervalMillis = 5000L
        locationSettings.defaultCoordinates = listOf(0.0, 0.0, 0.0, 0.0)
        locationSettings.client = LocationServices.getFusedLocationProviderClient(this)
        // Asks for high accuracy every 5000 ms, matching intervalMillis above. The equal minimum
        // interval keeps updates from arriving faster than that, granularity follows the granted
        // permission level, and the first fix waits for an accurate location.
        locationSettings.request = LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 5000L)
            .setMinUpdateIntervalMillis(5000L)
            .setGranularity(Granularity.GRANULARITY_PERMISSION_LEVEL)
            .setWaitForAccurateLocation(true)
            .build()

        // The same DeviceIdentity is used both as platformConfig.device and inside ApiClient.
        val deviceIdentity = DeviceIdentity(this)
        platformConfig.device = deviceIdentity
        platformConfig.apiClient = ApiClient(httpClientProvider, deviceIdentity)
        platformConfig.files = FileStorage(this)
        platformConfig.settings = SettingsRepository(configLoader)
        platformConfig.location = LocationTracker(this, locationSettings)
        platformConfig.featureFlags = FeatureFlags(configLoader)
        platformConfig.session = SessionStore()
        platformConfig.preferences = PreferencesStore(this)
        platformConfig.bluetooth = if (Build.VERSION.SDK_INT == 33) BluetoothScanner(this) else BluetoothScanner(this)
        platformConfig.connectivity = ConnectivityMonitor(this)
        platformConfig.logger = PlatformLogger
        platformConfig.appStatus = AppStatusNotifier

        // Builds the dependency container from the platform implementations above
        BaseApp.di = DI(init = sharedModule(platformConfig))

        // Sends the buffered log lines to CloudWatch for as long as the process lives.
        CoroutineScope(Dispatchers.IO).launch { LogSyncJob(platformConfig.errorReporter.logger).run() }
    }
}
