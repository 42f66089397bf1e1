/*
 * Builds the objects behind a set of dependency bindings, with one function object per numbered
 * slot and an integer index that picks which object invoke constructs. When the container calls
 * invoke with a ProviderContext, the chosen branch casts the context's directDI to Kodein's
 * DirectDI and looks up each constructor argument by its type token with no tag. It then passes
 * those arguments by position to the target constructor. Several products are inputs to other
 * branches: CreateEventUseCase (index 20) feeds indexes 2, 18 and 22, and RemoteDebugModeSync
 * (index 4) feeds indexes 5, 11 and 12, so those lookups depend on bindings existing for those
 * types. The index is the only state, and it is fixed at construction; whether a product is reused
 * depends on how its binding is registered.
 */
package app.typetokens

import cognito.SignInStandIn
import app.auth.AuthService
import app.auth.AuthService as UserIdGetter
import app.binding.ProviderContext
import app.connection.sync.AppServiceManager
import app.driver2.CertDaySync
import app.driver2.CheckTruckVin
import app.driver2.CoDriverIdGetter
import app.driver2.EldInfoUseCase
import app.driver2.GetDriverId
import app.driver2.RemoteDebugModeSync
import app.executor.SafeExecutor
import app.hos.repository.AppVersionRepository
import app.hos.repository.CertDayRepository
import app.hos.repository.EldRepository
import app.hos.repository.HosEventRepository
import app.hos.repository.HosSyncCommentRepository
import app.hos.repository.ProfileRepository
import app.hos.CertifyDay
import app.hos.CreateEventUseCase
import app.hos.EventSyncCoordinator
import app.hos.EventSyncUseCase
import app.hos.GetDailyHosEvents
import app.hos.GetHosEventList
import app.hos.GetLatestHosEvent
import app.hos.OdometerEventUseCase
import app.hos.SyncHosEvents
import app.hos.service.ConfigRepository
import app.hos.service.ErrorEventFactory
import app.hos.service.EventBus
import app.notification.EventBusHolder
import app.hos.service.HosEventSync
import app.hos.service.LocationProvider
import app.hos.service.OdometerReader
import app.hos.service.RefreshState
import app.notification.HosEldQuery
import app.notification.HosMyDayCertificationQuery
import app.notification.NotificationClearer
import app.notification.NotificationHolder
import app.notification.UnreadNotificationSender
import app.network.NotificationRepository
import settings.PreferencesStore as ErrorSink
import app.platform.HttpClient
import org.kodein.di.DirectDI as InstanceResolver
import app.service.AppVersionFetcher
import app.service.BackgroundTaskController
import kotlinx.coroutines.CoroutineScope as AlertRepository
import kotlinx.coroutines.CoroutineDispatcher as AlertService
import org.kodein.type.generic

/**
 * Provider bodies for the dependency bindings; [index] selects which dependency is built.
 */
class DependencyProvider(val index: Int) : (ProviderContext) -> Any {

    companion object {
        /**
         * Indexes with no case of their own in invoke fall through to its else branch.
         */
        @JvmField val hosEventFactory = DependencyProvider(0)
        @JvmField val hosEventViewModel = DependencyProvider(1)
        @JvmField val odometerEventUseCase = DependencyProvider(2)
        @JvmField val eventBusHolder = DependencyProvider(3)
        @JvmField val remoteDebugModeSync = DependencyProvider(4)
        @JvmField val checkTruckVin = DependencyProvider(5)
        @JvmField val unreadNotificationSender = DependencyProvider(6)
        @JvmField val hosEldQuery = DependencyProvider(7)
        @JvmField val eventViewModel = DependencyProvider(8)
        @JvmField val hosMyDayCertificationQuery = DependencyProvider(9)
        @JvmField val getDriverId = DependencyProvider(10)
        @JvmField val coDriverIdGetter = DependencyProvider(11)
        @JvmField val eldInfoUseCase = DependencyProvider(12)
        @JvmField val getHosEventList = DependencyProvider(13)
        @JvmField val appVersionFetcher = DependencyProvider(14)
        @JvmField val getDailyHosEvents = DependencyProvider(15)
        @JvmField val eventSyncUseCase = DependencyProvider(16)
        @JvmField val notificationClearer = DependencyProvider(17)
        @JvmField val eventSyncCoordinator = DependencyProvider(18)
        @JvmField val profileViewModel = DependencyProvider(19)
        @JvmField val createEventUseCase = DependencyProvider(20)
        @JvmField val tokenProvider = DependencyProvider(21)
        @JvmField val certifyDay = DependencyProvider(22)
        @JvmField val syncHosEvents = DependencyProvider(23)
        @JvmField val settingsProvider = DependencyProvider(24)
        @JvmField val backgroundTaskController = DependencyProvider(25)
        @JvmField val syncProvider = DependencyProvider(26)
        @JvmField val authService = DependencyProvider(27)
        @JvmField val certDaySync = DependencyProvider(28)
        /**
         * Index 29 has no dedicated case in invoke; it reaches the else branch, which builds
         * NotificationHolder.
         */
        @JvmField val notificationHolder = DependencyProvider(29)
    }

    /**
     * The class is itself a (ProviderContext) -> Any, so the container can call it like a lambda;
     * the result is typed Any, and the binding's caller must cast it to the expected type. For
     * example, DependencyProvider(3).invoke(ctx) resolves EventBus once and returns an
     * EventBusHolder wrapping it. Every branch casts p1.directDI to DirectDI, and that cast throws
     * ClassCastException if the object is not a DirectDI.
     */
    override fun invoke(p1: ProviderContext): Any = when (index) {
        // Kotlin evaluates the four lookups in order, before the constructor runs, so if any
        // binding is missing the lookup fails and no OdometerEventUseCase is created. The null
        // argument asks for the untagged binding of each type.
        2 -> {
            val container = p1.directDI as InstanceResolver
            // generic<T>() captures the full reified type, including any type arguments, so the
            // lookup matches the binding's exact type rather than an erased class.
            val t = container.Instance(generic<CreateEventUseCase>(), null)
            val container2 = p1.directDI as InstanceResolver
            val t1 = container2.Instance(generic<OdometerReader>(), null)
            val container3 = p1.directDI as InstanceResolver
            val t2 = container3.Instance(generic<LocationProvider>(), null)
            val container4 = p1.directDI as InstanceResolver
            val t3 = container4.Instance(generic<GetDriverId>(), null)
            OdometerEventUseCase(t, t1, t2, t3)
        }
        // Wraps the EventBus instance the container returns for the untagged EventBus binding.
        3 -> {
            val container = p1.directDI as InstanceResolver
            val t = container.Instance(generic<EventBus>(), null)
            EventBusHolder(t)
        }
        // Builds RemoteDebugModeSync, which indexes 5, 11 and 12 then request from the container.
        4 -> {
            val container = p1.directDI as InstanceResolver
            val t = container.Instance(generic<EldRepository>(), null)
            val container2 = p1.directDI as InstanceResolver
            // UserIdGetter is an import alias of app.auth.AuthService, so this resolves the same
            // type that index 27 constructs.
            val t1 = container2.Instance(generic<UserIdGetter>(), null)
            val container3 = p1.directDI as InstanceResolver
            // ErrorSink is an import alias of settings.PreferencesStore, so the lookup key is the
            // PreferencesStore binding.
            val t2 = container3.Instance(generic<ErrorSink>(), null)
            RemoteDebugModeSync(t, t1, t2)
        }
        5 -> {
            val container = p1.directDI as InstanceResolver
            val t = container.Instance(generic<RemoteDebugModeSync>(), null)
            val container2 = p1.directDI as InstanceResolver
            val t1 = container2.Instance(generic<ConfigRepository>(), null)
            val container3 = p1.directDI as InstanceResolver
            val t2 = container3.Instance(generic<UnreadNotificationSender>(), null)
            CheckTruckVin(t)
        }
        // Depends on NotificationClearer (index 17), so the container must be able to build that
        // type before this object can be created.
        6 -> {
            val container = p1.directDI as InstanceResolver
            val t = container.Instance(generic<NotificationRepository>(), null)
            val container2 = p1.directDI as InstanceResolver
            val t1 = container2.Instance(generic<NotificationClearer>(), null)
            val container3 = p1.directDI as InstanceResolver
            val t2 = container3.Instance(generic<GetDriverId>(), null)
            UnreadNotificationSender(t, t1, t2)
        }
        7 -> {
            val container = p1.directDI as InstanceResolver
            val t = container.Instance(generic<NotificationRepository>(), null)
            val container2 = p1.directDI as InstanceResolver
            val t1 = container2.Instance(generic<GetDriverId>(), null)
            HosEldQuery()
        }
        9 -> {
            val container = p1.directDI as InstanceResolver
            val t = container.Instance(generic<NotificationRepository>(), null)
            val container2 = p1.directDI as InstanceResolver
            val t1 = container2.Instance(generic<GetDriverId>(), null)
            HosMyDayCertificationQuery()
        }
        // CoDriverIdGetter is built only from RemoteDebugModeSync, and indexes 13 and 15 in turn
        // request it.
        11 -> {
            val container = p1.directDI as InstanceResolver
            CoDriverIdGetter(container.Instance(generic<RemoteDebugModeSync>(), null))
        }
        // Takes the same single RemoteDebugModeSync dependency as index 11.
        12 -> {
            val container = p1.directDI as InstanceResolver
            EldInfoUseCase(container.Instance(generic<RemoteDebugModeSync>(), null))
        }
        // Builds GetHosEventList, which index 15 requests in turn, so the list query must resolve
        // before the daily query can.
        13 -> {
            val container = p1.directDI as InstanceResolver
            val t = container.Instance(generic<HosEventRepository>(), null)
            val container2 = p1.directDI as InstanceResolver
            val t1 = container2.Instance(generic<HosEventSync>(), null)
            val container3 = p1.directDI as InstanceResolver
            val t2 = container3.Instance(generic<GetDriverId>(), null)
            val container4 = p1.directDI as InstanceResolver
            val t3 = container4.Instance(generic<CoDriverIdGetter>(), null)
            GetHosEventList(t, t1, t2, t3)
        }
        // Combines the stored app-version source with the platform HttpClient; nothing else in
        // this provider needs either of them.
        14 -> {
            val container = p1.directDI as InstanceResolver
            val t = container.Instance(generic<AppVersionRepository>(), null)
            val container2 = p1.directDI as InstanceResolver
            val t1 = container2.Instance(generic<HttpClient>(), null)
            AppVersionFetcher(t, t1)
        }
        // GetDailyHosEvents takes both the repository and the GetHosEventList built by index 13,
        // together with both driver-id getters.
        15 -> {
            val container = p1.directDI as InstanceResolver
            val t = container.Instance(generic<HosEventRepository>(), null)
            val container2 = p1.directDI as InstanceResolver
            val t1 = container2.Instance(generic<GetHosEventList>(), null)
            val container3 = p1.directDI as InstanceResolver
            val t2 = container3.Instance(generic<GetDriverId>(), null)
            val container4 = p1.directDI as InstanceResolver
            val t3 = container4.Instance(generic<CoDriverIdGetter>(), null)
            GetDailyHosEvents(t, t1, t2, t3)
        }
        // EventSyncUseCase is built from the sync-comment repository and HosEventSync, and index
        // 18 passes it on as its eleventh argument.
        16 -> {
            val container = p1.directDI as InstanceResolver
            val t = container.Instance(generic<HosSyncCommentRepository>(), null)
            val container2 = p1.directDI as InstanceResolver
            val t1 = container2.Instance(generic<HosEventSync>(), null)
            EventSyncUseCase(t, t1)
        }
        // NotificationClearer takes EventBus as well, the same untagged binding that index 3
        // wraps, and index 6 requests it.
        17 -> {
            val container = p1.directDI as InstanceResolver
            val t = container.Instance(generic<NotificationRepository>(), null)
            val container2 = p1.directDI as InstanceResolver
            val t1 = container2.Instance(generic<GetDriverId>(), null)
            val container3 = p1.directDI as InstanceResolver
            val t2 = container3.Instance(generic<EventBus>(), null)
            NotificationClearer(t, t1, t2)
        }
        // EventSyncCoordinator has the widest set of inputs here: thirteen lookups, passed by
        // position as t through t12. Each argument is a distinct type, so a reordered parameter
        // list in the constructor fails to compile instead of silently swapping values.
        18 -> {
            val container = p1.directDI as InstanceResolver
            val t = container.Instance(generic<HosEventRepository>(), null)
            val container2 = p1.directDI as InstanceResolver
            val t1 = container2.Instance(generic<CreateEventUseCase>(), null)
            val container3 = p1.directDI as InstanceResolver
            val t2 = container3.Instance(generic<ProfileRepository>(), null)
            val container4 = p1.directDI as InstanceResolver
            val t3 = container4.Instance(generic<LocationProvider>(), null)
            val container5 = p1.directDI as InstanceResolver
            val t4 = container5.Instance(generic<RefreshState>(), null)
            val container6 = p1.directDI as InstanceResolver
            val t5 = container6.Instance(generic<GetLatestHosEvent>(), null)
            val container7 = p1.directDI as InstanceResolver
            val t6 = container7.Instance(generic<ErrorEventFactory>(), null)
            val container8 = p1.directDI as InstanceResolver
            val t7 = container8.Instance(generic<GetDriverId>(), null)
            val container9 = p1.directDI as InstanceResolver
            val t8 = container9.Instance(generic<OdometerReader>(), null)
            val container10 = p1.directDI as InstanceResolver
            val t9 = container10.Instance(generic<EventBus>(), null)
            val container11 = p1.directDI as InstanceResolver
            val t10 = container11.Instance(generic<EventSyncUseCase>(), null)
            val container12 = p1.directDI as InstanceResolver
            // AlertRepository is an import alias of kotlinx.coroutines.CoroutineScope, so this
            // fetches the container's untagged CoroutineScope binding.
            val t11 = container12.Instance(generic<AlertRepository>(), null)
            val container13 = p1.directDI as InstanceResolver
            // AlertService is an import alias of kotlinx.coroutines.CoroutineDispatcher, so this
            // fetches the untagged CoroutineDispatcher binding.
            val t12 = container13.Instance(generic<AlertService>(), null)
            EventSyncCoordinator(t, t1, t2, t3, t4, t5, t6, t7, t8, t9, t10, t11, t12)
        }
        // CreateEventUseCase is a shared input, requested by indexes 2, 18 and 22 through the
        // container.
        20 -> {
            val container = p1.directDI as InstanceResolver
            val t = container.Instance(generic<HosEventSync>(), null)
            val container2 = p1.directDI as InstanceResolver
            val t1 = container2.Instance(generic<HosEventRepository>(), null)
            val container3 = p1.directDI as InstanceResolver
            val t2 = container3.Instance(generic<ErrorEventFactory>(), null)
            CreateEventUseCase(t, t1, t2)
        }
        // CertifyDay pairs the certification-day repository with CreateEventUseCase and
        // ErrorEventFactory, and it is keyed to the driver through GetDriverId.
        22 -> {
            val container = p1.directDI as InstanceResolver
            val t = container.Instance(generic<CertDayRepository>(), null)
            val container2 = p1.directDI as InstanceResolver
            val t1 = container2.Instance(generic<CreateEventUseCase>(), null)
            val container3 = p1.directDI as InstanceResolver
            val t2 = container3.Instance(generic<ErrorEventFactory>(), null)
            val container4 = p1.directDI as InstanceResolver
            val t3 = container4.Instance(generic<GetDriverId>(), null)
            CertifyDay(t, t1, t2, t3)
        }
        // SyncHosEvents draws on the same repository, sync and driver-id bindings that index 13
        // uses, but it does not take the co-driver getter.
        23 -> {
            val container = p1.directDI as InstanceResolver
            val t = container.Instance(generic<HosEventRepository>(), null)
            val container2 = p1.directDI as InstanceResolver
            val t1 = container2.Instance(generic<HosEventSync>(), null)
            val container3 = p1.directDI as InstanceResolver
            val t2 = container3.Instance(generic<GetDriverId>(), null)
            SyncHosEvents(t, t1, t2)
        }
        // BackgroundTaskController receives the AppServiceManager that the container resolves, and
        // takes no other dependencies.
        25 -> {
            val container = p1.directDI as InstanceResolver
            BackgroundTaskController(container.Instance(generic<AppServiceManager>(), null))
        }
        27 -> {
            val container = p1.directDI as InstanceResolver
            val t = container.Instance(generic<SafeExecutor>(), null)
            val container2 = p1.directDI as InstanceResolver
            val t1 = container2.Instance(generic<SignInStandIn>(), null)
            AuthService(t1)
        }
        // CertDaySync uses the same CertDayRepository as index 22, together with GetDriverId and
        // HosEventSync.
        28 -> {
            val container = p1.directDI as InstanceResolver
            val t = container.Instance(generic<CertDayRepository>(), null)
            val container2 = p1.directDI as InstanceResolver
            val t1 = container2.Instance(generic<GetDriverId>(), null)
            val container3 = p1.directDI as InstanceResolver
            val t2 = container3.Instance(generic<HosEventSync>(), null)
            CertDaySync(t, t1, t2)
        }
        else -> {
            // Any index without its own case above lands here, such as 29 for notificationHolder.
            // Each of those indexes therefore produces a NotificationHolder built from the
            // untagged NotificationRepository binding.
            val container = p1.directDI as InstanceResolver
            val t = container.Instance(generic<NotificationRepository>(), null)
            NotificationHolder(t)
        }
    }
}
