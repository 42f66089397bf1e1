/*
 * Returns the body of the app's Kodein module. It first applies PlatformConfig's platform
 * bindings, then binds repositories, use cases and services. Each instance() resolves one
 * constructor argument by type when that binding is first built. A bindSingleton object is made on
 * first request and then reused. A bindProvider object is made anew on every request; these
 * include the login and logout use cases, ConnectionEventBridge and the CoroutineScope. Kodein
 * rejects a second binding of the same type by default, so each type may be bound only once across
 * this body and what SingletonBindingFunction adds.
 */
package di

import app.driver2.DriverNameSaver
import app.hos.CalculateWorkHours
import app.hos.service.DutySummaryCalculator
import app.hos.GetLatestHosEvent
import app.hos.LoadSyncComment
import app.service.PlatformInfoUseCase
import app.hos.service.DataSourceHolder
import app.hos.service.DutyStatusContext
import app.hos.service.LocationProvider
import app.service.DriverEventSyncer
import app.connection.sync.AppServiceManager
import app.connection.sync.LocalConnectionMonitoring
import app.connection.sync.StateSaveTracker
import app.driver2.LocalDeviceStateSaver
import app.driver2.UnidentifiedEventSaver
import app.hos.repository.StoredLocalDeviceEventRepository
import app.hos.service.BatchSenderState
import app.ifta.SaveIFTAData
import app.service.BackgroundTaskController
import ifta.BatchSendFunction
import app.connection.sync.ConnectionManager
import app.connection.sync.ConnectivityServices
import app.driver2.CurrentLocationUseCase
import app.driver2.UpdateMacAddress
import app.localconnection.ConnectionEventBridge
import app.localconnection.LocalConnectionService
import app.network.EldApiSource
import app.update.GetUpdateState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import app.login.LoginUserUseCase
import app.login.LogoutUserUseCase
import app.executor.SafeExecutor
import app.data.AwsConfigRepository
import app.data.DutyStatusRepository
import app.data.EldRepository
import app.data.HosEventRepository
import app.data.NotificationRepository
import app.data.SyncRepository
import app.login.SessionFetcher
import app.network.CommentsRemoteSource
import app.network.HosSyncRepository
import app.notification.UnidentifiedDriverNotifier
import app.notification.AppUpdateNotifier
import app.notification.PlatformSocket
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import cognito.SignInAuthFacade
import config.PlatformConfig
import app.typetokens.SingletonBindingFunction
import org.kodein.di.DI
import org.kodein.di.bindProvider
import org.kodein.di.bindSingleton
import org.kodein.di.instance
import s5.AuthFacade

/**
 * The app's module: the platform implementations of [platformConfig] and the feature modules.
 */
fun sharedModule(platformConfig: PlatformConfig): DI.MainBuilder.() -> Unit = {
    // The tree's module body: the 12 platform bindings of app.di.Bindings and the imported modules
    // (app/typetokens/Modules.kt). The plain bindings below are what no module body in the build binds.
    SingletonBindingFunction(platformConfig, 12).invoke(this)
    bindSingleton { platformConfig.signIn }
    bindSingleton<AuthFacade> { SignInAuthFacade(instance()) }
    // The backend and sign-in.
    bindSingleton { SafeExecutor() }
    bindSingleton { HosSyncRepository(instance(), instance()) }
    bindSingleton { CommentsRemoteSource(instance(), instance()) }
    bindProvider { SessionFetcher(instance()) }
    // Local database: the data sources over the shared realm.
    bindSingleton { AwsConfigRepository(instance()) }
    bindSingleton { DutyStatusRepository(instance()) }
    bindSingleton { EldRepository(instance()) }
    bindSingleton { HosEventRepository(instance()) }
    bindSingleton { NotificationRepository(instance()) }
    bindSingleton { SyncRepository(instance()) }
    // The ELD profile and the tracker link: the connection service, the reconnect loop and the
    // Bluetooth adapter watch.
    bindSingleton { EldApiSource(instance(), instance()) }
    bindSingleton { CurrentLocationUseCase(instance()) }
    bindSingleton { UpdateMacAddress(instance(), instance()) }
    bindSingleton { GetUpdateState() }
    bindProvider { ConnectionEventBridge(instance(), CoroutineScope(Dispatchers.Default), instance()) }
    bindSingleton { LocalConnectionService(instance(), Dispatchers.IO, instance()) }
    bindSingleton { ConnectivityServices(instance(), instance()) }
    bindSingleton { ConnectionManager(CoroutineScope(SupervisorJob() + Dispatchers.Default), instance(), instance()) }
    // Splash, login and the app-version report.
    bindSingleton { PlatformInfoUseCase(instance()) }
    bindProvider { LoginUserUseCase(instance(), instance(), instance(), instance(), instance(), instance(), instance(), instance()) }
    bindProvider { LogoutUserUseCase(instance(), instance(), instance(), instance(), instance(), instance(), instance(), instance()) }
    // Notifications.
    // Only a test's call may offer an update: Play's own fake manager stands for the store.
    bindSingleton<AppUpdateManager> { FakeAppUpdateManager(platformConfig.preferences.context) }
    bindProvider { UnidentifiedDriverNotifier(instance(), instance(), instance()) }
    bindProvider { AppUpdateNotifier(PlatformSocket(platformConfig.preferences.context), instance(), instance(), instance()) }
    // HOS events: the driver id, event creation, upload and download, comments, certified days and
    // the automatic duty status.
    bindSingleton { DataSourceHolder(instance(), instance()) }
    bindSingleton { LocationProvider() }
    bindSingleton { LoadSyncComment(instance(), instance()) }
    bindSingleton { GetLatestHosEvent(instance(), instance()) }
    bindSingleton { DriverEventSyncer(instance(), instance(), instance()) }
    bindSingleton { DutyStatusContext(CoroutineScope(SupervisorJob() + Dispatchers.Default), Dispatchers.Default, instance(), instance(), instance()) }
    // Background tasks: the services AppServiceManager starts after sign-in and stops at sign-out
    // (BackgroundTaskController.setRunning); each gets its own scope, as AppServiceManager stops them
    // by cancelling their scopes' children.
    bindSingleton { LocalConnectionMonitoring(CoroutineScope(SupervisorJob() + Dispatchers.Default), instance(), instance(), instance()) }
    bindSingleton { StateSaveTracker(CoroutineScope(SupervisorJob() + Dispatchers.Default), instance()) }
    bindSingleton { SaveIFTAData(instance()) }
    bindSingleton { BatchSenderState(CoroutineScope(SupervisorJob() + Dispatchers.IO), BatchSendFunction(instance(), instance())) }
    bindSingleton { UnidentifiedEventSaver(StoredLocalDeviceEventRepository(instance()), instance(), instance(), instance()) }
    bindSingleton { LocalDeviceStateSaver(instance()) }
    bindProvider { CoroutineScope(SupervisorJob() + Dispatchers.Default) }
    bindSingleton {
        // The thirteen arguments resolve, left to right, when the manager is first requested
        // rather than when the module is built, so each must be bound by then; a missing binding
        // fails at that request. As a singleton, the one manager keeps the objects it received for
        // the app's lifetime. Any CoroutineScope parameter gets a new scope with its own
        // SupervisorJob from the provider binding, while the services above keep the scopes made
        // inline for them.
        AppServiceManager(instance(), instance(), instance(), instance(), instance(), instance(), instance(), instance(), instance(),
            instance(), instance(), instance(), instance())
    }
    // Co-driver switch: the switchTeam mutation.
    bindSingleton { app.driver2.SwitchTeam(instance(), instance()) }
    // Shipping document and trailer numbers.
    bindSingleton { app.driver2.ShippingRepository(instance(), instance()) }
    bindSingleton { app.driver2.UpdateShippingNumber(instance()) }
    bindSingleton { app.driver2.UpdateTrailerNumber(instance()) }
    // DOT inspection: Send Logs asks the server (hosSendOutputFile) to send the driver's logs to an officer.
    bindSingleton { app.auth.RequestSendFMCSAFile(instance(), instance()) }
    // Logs: the event log's time zone (DriverNameSaver) and the hours recap.
    bindSingleton { DriverNameSaver(instance()) }
    bindSingleton { CalculateWorkHours(instance(), instance(), instance(), DutySummaryCalculator) }
    // Top-bar notice: the latest unread local notification, as the dashboard reads it.
    bindSingleton { app.hos.service.LocationTracker() }
}
