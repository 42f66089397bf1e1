package di

import app.appsync.AppsyncExecutor
import app.driver2.CertDaySync
import app.driver2.DriverNameSaver
import app.hos.CalculateWorkHours
import app.hos.service.DutySummaryCalculator
import app.driver2.CoDriverIdGetter
import app.driver2.DutyStatusLabelHolder
import app.driver2.DutyStatusLabelsUseCase
import app.hos.CertifyDay
import app.hos.CreateEventUseCase
import app.hos.EngineEventUseCase
import app.hos.ErrorEventUseCase
import app.hos.EventSyncCoordinator
import app.hos.EventSyncUseCase
import app.hos.GetDailyHosEvents
import app.hos.GetHosEventList
import app.hos.GetLatestHosEvent
import app.hos.HosEventCreator
import app.hos.LoadSyncComment
import app.hos.OdometerEventUseCase
import app.hos.SyncHosEvents
import app.service.PlatformInfoUseCase
import app.hos.repository.CertDayRepository as HosCertDayRepository
import app.hos.repository.HosEventRepository as HosEventsRepository
import app.hos.repository.HosSyncCommentRepository
import app.hos.repository.ProfileRepository
import app.hos.service.DataSourceHolder
import app.hos.service.DutyStatusContext
import app.hos.service.ErrorEventFactory
import app.hos.service.HosEventSync
import app.hos.service.LocationProvider
import app.hos.service.OdometerReader
import app.hos.service.RefreshState
import app.service.DriverEventSyncer
import app.connection.sync.AppServiceManager
import app.connection.sync.AppStatusService
import app.connection.sync.EngineStateMonitor
import app.connection.sync.IftaService
import app.connection.sync.LocalConnectionMonitoring
import app.connection.sync.LocalSyncManager
import app.connection.sync.NetworkStatusHolder
import app.connection.sync.StateSaveTracker
import app.connection.sync.SyncHosEventMonitor
import app.connection.sync.TruckVinService
import app.driver2.CheckTruckVin
import app.driver2.LocalDeviceStateSaver
import app.driver2.UnidentifiedEventSaver
import app.hos.repository.StoredLocalDeviceEventRepository
import app.hos.service.BatchSenderState
import app.ifta.SaveIFTAData
import app.service.BackgroundTaskController
import ifta.BatchSendFunction
import app.bluetooth.BluetoothMonitor
import app.connection.sync.ConnectionManager
import app.connection.sync.ConnectivityServices
import app.driver2.CurrentLocationUseCase
import app.driver2.EldInfoUseCase
import app.driver2.RemoteDebugModeSync
import app.driver2.UpdateMacAddress
import app.hos.repository.EldRepository as HosEldRepository
import app.localconnection.ConnectionEventBridge
import app.localconnection.LocalConnectionHolder
import app.localconnection.LocalConnectionService
import app.localconnection.LocalConnectionStrategyFactory
import app.network.EldApiSource
import app.update.GetUpdateState
import ble.tracker.TrackerConnector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import platform.BluetoothAdapterReceiver
import app.auth.AuthService
import app.login.LoginUserUseCase
import app.login.LogoutUserUseCase
import app.datasource.AppsyncDataSource
import app.executor.SafeExecutor
import app.hos.service.EventBus
import app.data.AwsConfigRepository
import app.data.CertDayRepository
import app.data.DutyStatusRepository
import app.data.EldRepository
import app.data.HosEventRepository
import app.data.IftaRepository
import app.data.LocalDeviceStateRepository
import app.data.NotificationRepository
import app.data.SyncRepository
import app.data.UserRepository
import app.logging.CloudWatchLogger
import app.hos.repository.AppVersionRepository
import app.logging.ErrorReporter
import app.login.SessionFetcher
import app.network.CommentsRemoteSource
import app.network.HosSyncRepository
import app.network.IftaRemoteSource
import app.platform.HttpClient
import app.service.AppVersionFetcher
import app.network.NotificationRepository as NotificationPages
import app.notification.NotificationHolder
import app.notification.NotificationClearer
import app.notification.UnreadNotificationSender
import app.notification.UnidentifiedDriverNotifier
import app.notification.AppUpdateNotifier
import app.notification.PlatformSocket
import app.hos.service.ConfigRepository
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import cognito.SignInAuthFacade
import cognito.SignInStandIn
import config.PlatformConfig
import org.kodein.di.DI
import org.kodein.di.bindProvider
import org.kodein.di.bindSingleton
import org.kodein.di.instance
import s5.AppComponents
import s5.AuthFacade

/**
 * The app's module: the platform implementations of [platformConfig] and the feature modules.
 */
fun sharedModule(platformConfig: PlatformConfig): DI.MainBuilder.() -> Unit = {
    bindSingleton { SignInStandIn() }
    bindSingleton<AuthFacade> { SignInAuthFacade(instance()) }
    bindSingleton {
        val prefs = platformConfig.preferences
        ErrorReporter(CloudWatchLogger(AppComponents(platformConfig.settings.configLoader), prefs.context), prefs)
    }
    // Plain bindings for the backend and sign-in; the tree's module bodies (app/typetokens) replace them.
    bindSingleton { EventBus() }
    bindSingleton { SafeExecutor() }
    bindSingleton { AppsyncDataSource(platformConfig.settings.configLoader, instance()) }
    bindSingleton { AppsyncExecutor(instance(), instance()) }
    bindSingleton { HosSyncRepository(instance(), instance()) }
    bindSingleton { CommentsRemoteSource(instance(), instance()) }
    bindSingleton { IftaRemoteSource(instance(), instance()) }
    bindSingleton { AuthService(instance()) }
    bindProvider { SessionFetcher(instance()) }
    // Local database: the data sources over the shared realm. The tree's module bodies
    // (app/typetokens) replace this block.
    bindSingleton { AwsConfigRepository(instance()) }
    bindSingleton { CertDayRepository(instance()) }
    bindSingleton { DutyStatusRepository(instance()) }
    bindSingleton { EldRepository(instance()) }
    bindSingleton { HosEventRepository(instance()) }
    bindSingleton { IftaRepository(instance()) }
    bindSingleton { LocalDeviceStateRepository(instance()) }
    bindSingleton { NotificationRepository(instance()) }
    bindSingleton { SyncRepository(instance()) }
    bindSingleton { UserRepository(instance()) }
    // The ELD profile and the tracker link: the SDK connector, the connection service, the
    // reconnect loop and the Bluetooth adapter watch. The tree's module bodies (app/typetokens)
    // replace this block.
    bindSingleton { EldApiSource(instance(), instance()) }
    bindSingleton { HosEldRepository(instance(), instance()) }
    bindSingleton { RemoteDebugModeSync(instance(), instance(), platformConfig.preferences) }
    bindSingleton { CurrentLocationUseCase(instance()) }
    bindSingleton { EldInfoUseCase(instance()) }
    bindSingleton { UpdateMacAddress(instance(), instance()) }
    bindSingleton { TrackerConnector(platformConfig.bluetooth.context) }
    bindSingleton { GetUpdateState() }
    bindProvider { ConnectionEventBridge(instance(), CoroutineScope(Dispatchers.Default), instance()) }
    bindSingleton { LocalConnectionStrategyFactory(instance()) }
    bindSingleton { LocalConnectionHolder(instance()) }
    bindSingleton { LocalConnectionService(instance(), Dispatchers.IO, instance()) }
    bindSingleton { BluetoothMonitor(BluetoothAdapterReceiver.state) }
    bindSingleton { ConnectivityServices(instance(), instance()) }
    bindSingleton { ConnectionManager(CoroutineScope(SupervisorJob() + Dispatchers.Default), instance(), instance()) }
    // Splash, login and the app-version report. The tree's module bodies (app/typetokens) replace
    // this block.
    bindSingleton { platformConfig.location }
    bindSingleton<HttpClient> { platformConfig.apiClient }
    bindSingleton { AppVersionRepository(instance(), instance()) }
    bindProvider { AppVersionFetcher(instance(), instance()) }
    bindSingleton { PlatformInfoUseCase(instance()) }
    bindProvider { LoginUserUseCase(instance(), instance(), instance(), instance(), instance(), instance(), instance(), instance()) }
    bindProvider { LogoutUserUseCase(instance(), instance(), instance(), instance(), instance(), instance(), instance(), instance()) }
    // Notifications: the server's notifications page. The tree's module bodies (app/typetokens)
    // replace this block.
    bindSingleton { NotificationPages(instance(), instance(), instance()) }
    bindProvider { NotificationHolder(instance()) }
    // Only a test's call may offer an update: Play's own fake manager stands for the store.
    bindSingleton<AppUpdateManager> { FakeAppUpdateManager(platformConfig.preferences.context) }
    bindSingleton { ConfigRepository() }
    bindProvider { NotificationClearer(instance(), instance(), instance()) }
    bindProvider { UnreadNotificationSender(instance(), instance(), instance()) }
    bindProvider { UnidentifiedDriverNotifier(instance(), instance(), instance()) }
    bindProvider { AppUpdateNotifier(PlatformSocket(platformConfig.preferences.context), instance(), instance(), instance()) }
    // HOS events: the driver id, event creation, upload and download, comments, certified days and
    // the automatic duty status. The tree's module bodies (app/typetokens) replace this block.
    bindSingleton { DataSourceHolder(instance(), instance()) }
    bindSingleton { CoDriverIdGetter(instance()) }
    bindSingleton { HosEventsRepository(instance(), instance()) }
    bindSingleton { HosSyncCommentRepository(instance(), instance()) }
    bindSingleton { ProfileRepository(instance()) }
    bindSingleton { HosCertDayRepository(instance(), instance()) }
    bindSingleton { ErrorEventFactory }
    bindSingleton { OdometerReader(instance()) }
    bindSingleton { LocationProvider() }
    bindSingleton { LoadSyncComment(instance(), instance()) }
    bindSingleton { HosEventSync(instance(), instance(), instance(), CoroutineScope(SupervisorJob() + Dispatchers.IO)) }
    bindSingleton { CreateEventUseCase(instance(), instance(), instance()) }
    bindSingleton { EventSyncUseCase(instance(), instance()) }
    bindSingleton { GetLatestHosEvent(instance(), instance()) }
    bindSingleton { GetHosEventList(instance(), instance(), instance(), instance()) }
    bindSingleton { GetDailyHosEvents(instance(), instance(), instance(), instance()) }
    bindSingleton { OdometerEventUseCase(instance(), instance(), instance(), instance()) }
    bindSingleton { RefreshState(instance(), CoroutineScope(SupervisorJob() + Dispatchers.Default)) }
    bindSingleton {
        EventSyncCoordinator(instance(), instance(), instance(), instance(), instance(), instance(), instance(), instance(),
            instance(), instance(), instance(), CoroutineScope(SupervisorJob() + Dispatchers.Default), Dispatchers.IO)
    }
    bindSingleton { HosEventCreator(instance(), instance(), instance(), instance(), instance()) }
    bindSingleton { EngineEventUseCase(instance(), instance()) }
    bindSingleton { ErrorEventUseCase(instance(), instance(), instance(), instance()) }
    bindSingleton { CertifyDay(instance(), instance(), instance(), instance()) }
    bindSingleton { CertDaySync(instance(), instance(), instance()) }
    bindSingleton { SyncHosEvents(instance(), instance(), instance()) }
    bindSingleton { DutyStatusLabelsUseCase(instance()) }
    bindSingleton { DutyStatusLabelHolder(instance()) }
    bindSingleton { DriverEventSyncer(instance(), instance(), instance()) }
    bindSingleton { DutyStatusContext(CoroutineScope(SupervisorJob() + Dispatchers.Default), Dispatchers.Default, instance(), instance(), instance()) }
    // Background tasks: the services AppServiceManager starts after sign-in and stops at sign-out
    // (BackgroundTaskController.setRunning). The tree's module bodies (app/typetokens) replace this block.
    bindSingleton { platformConfig.connectivity }
    bindSingleton { NetworkStatusHolder(instance()) }
    bindSingleton { LocalConnectionMonitoring(CoroutineScope(SupervisorJob() + Dispatchers.Default), instance(), instance(), instance()) }
    bindSingleton { StateSaveTracker(CoroutineScope(SupervisorJob() + Dispatchers.Default), instance()) }
    bindSingleton { EngineStateMonitor(instance(), CoroutineScope(SupervisorJob() + Dispatchers.Default), instance(), instance()) }
    bindSingleton { SyncHosEventMonitor(instance(), CoroutineScope(SupervisorJob() + Dispatchers.Default), instance()) }
    bindSingleton { CheckTruckVin(instance()) }
    bindSingleton { TruckVinService(instance(), instance(), CoroutineScope(SupervisorJob() + Dispatchers.Default)) }
    bindSingleton { SaveIFTAData(instance()) }
    bindSingleton { IftaService(CoroutineScope(SupervisorJob() + Dispatchers.Default), Dispatchers.IO, instance(), instance()) }
    bindSingleton { BatchSenderState(CoroutineScope(SupervisorJob() + Dispatchers.IO), BatchSendFunction(instance(), instance())) }
    bindSingleton { AppStatusService(platformConfig.appStatus, instance(), CoroutineScope(SupervisorJob() + Dispatchers.Default)) }
    bindSingleton { UnidentifiedEventSaver(StoredLocalDeviceEventRepository(instance()), instance(), instance(), instance()) }
    bindSingleton { LocalSyncManager(CoroutineScope(SupervisorJob() + Dispatchers.Default), Dispatchers.IO, instance(), LocalDeviceStateSaver(instance()), instance()) }
    bindSingleton {
        AppServiceManager(instance(), instance(), instance(), instance(), instance(), instance(), instance(), instance(), instance(),
            instance(), instance(), instance(), instance())
    }
    bindSingleton { BackgroundTaskController(instance()) }
    // Logs: the event log's days, the day log view and certifying a day. The tree's module bodies
    // (app/typetokens) replace this block.
    bindSingleton { DriverNameSaver(instance()) }
    bindSingleton { CalculateWorkHours(instance(), instance(), instance(), DutySummaryCalculator) }
}
