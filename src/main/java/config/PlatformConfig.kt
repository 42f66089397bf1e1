package config

import bluetooth.BluetoothScanner
import platform.AppStatusNotifier
import platform.ConnectivityMonitor
import platform.DeviceIdentity
import platform.LocationTracker
import platform.PlatformLogger
import remote.ApiClient
import settings.FeatureFlags
import settings.PreferencesStore
import settings.SessionStore
import settings.SettingsRepository
import storage.FileStorage

/**
 * The platform implementations that App.onCreate builds and sharedModule binds.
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
}
