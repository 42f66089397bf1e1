/*
 * Every lateinit field must be assigned before anything reads it, because reading an unassigned
 * one throws. The lazy properties build their object once, on first read, from those fields. The
 * get() properties are aliases that return the current field on every read.
 */
package config

import app.bluetooth.BluetoothMonitor
import app.data.convert.EldMapper
import app.datasource.AppsyncDataSource
import app.logging.CloudWatchLogger
import app.logging.ErrorReporter
import ble.tracker.TrackerConnector
import bluetooth.BluetoothScanner
import cognito.SignInStandIn
import platform.AppStatusNotifier
import platform.BluetoothAdapterReceiver
import platform.ConnectivityMonitor
import platform.DeviceIdentity
import platform.LocationTracker
import platform.PlatformLogger
import remote.ApiClient
import s5.AppComponents
import settings.FeatureFlags
import settings.PreferencesStore
import settings.SessionStore
import settings.SettingsRepository
import storage.FileStorage

/**
 * The platform implementations that App.onCreate builds and sharedModule binds (as app.di.Bindings,
 * through the fields below that SingletonBindingFunction reads).
 */
class PlatformConfig {
    lateinit var device: DeviceIdentity
    lateinit var apiClient: ApiClient
    lateinit var files: FileStorage
    lateinit var settings: SettingsRepository
    lateinit var location: LocationTracker
    lateinit var featureFlags: FeatureFlags
    lateinit var session: SessionStore
    lateinit var preferences: PreferencesStore
    lateinit var bluetooth: BluetoothScanner
    lateinit var connectivity: ConnectivityMonitor
    lateinit var logger: PlatformLogger
    lateinit var appStatus: AppStatusNotifier

    val signIn by lazy { SignInStandIn() }
    /**
     * Reads settings and preferences on first access, so both must be assigned by then; later
     * reads reuse this same reporter.
     */
    val errorReporter by lazy { ErrorReporter(CloudWatchLogger(AppComponents(settings.configLoader), preferences.context), preferences) }
    val appStatusTracker get() = appStatus
    val errorSink get() = preferences
    /**
     * Gives one connector, and so one TrackerManager, per config, built on the scanner's Context.
     */
    val trackerConnector by lazy { TrackerConnector(bluetooth.context) }
    val credentials get() = session
    val appTracker get() = location
    val appsyncHelper by lazy { AppsyncDataSource(settings.configLoader, signIn) }
    val appsyncInterceptor get() = device
    val appsyncReadiness get() = connectivity
    /**
     * EldMapper is an object, so every read returns the same instance.
     */
    val eldMapper get() = EldMapper
    val httpClient get() = apiClient
    /**
     * Built on the receiver's state flow, which reads STATE_ON until the first adapter broadcast
     * arrives.
     */
    val connectionListener by lazy { BluetoothMonitor(BluetoothAdapterReceiver.state) }
}
