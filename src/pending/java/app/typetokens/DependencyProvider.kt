/*
 * Supplies the bodies of DI providers: each DependencyProvider holds an index, and invoke builds
 * the object for that index from a ProviderContext. Every branch reads the context's directDI,
 * casts it to InstanceResolver and requests its dependencies one after another by untagged type
 * token. Some branches pass the results straight into a constructor. Others request dependencies
 * only so that they must resolve, then call a no-argument constructor.
 */
package app.typetokens

import app.appsync.AppsyncExecutor
import app.auth.AuthService
import app.auth.UserIdGetter
import app.binding.ProviderContext
import app.connection.sync.AppServiceManager
import app.driver2.CertDaySync
import app.driver2.CheckTruckVin
import app.driver2.CoDriverIdGetter
import app.driver2.DutyStatusLabelHolder
import app.driver2.EldInfoUseCase
import app.driver2.EventViewModel
import app.driver2.GetDriverId
import app.driver2.HosEventViewModel
import app.driver2.ProfileViewModel
import app.driver2.RemoteDebugModeSync
import app.driver2.SettingsProvider
import app.driver2.SyncProvider
import app.driver2.TokenProvider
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
import app.hos.HosEventFactory
import app.hos.OdometerEventUseCase
import app.hos.SyncHosEvents
import app.hos.service.ConfigRepository
import app.hos.service.DutySummaryCalculator
import app.hos.service.ErrorEventFactory
import app.hos.service.EventBus
import app.hos.service.HosEventSync
import app.hos.service.LocationProvider
import app.hos.service.OdometerReader
import app.hos.service.RefreshState
import app.notification.EventBusHolder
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
import coroutines.AlertRepository
import coroutines.AlertService
import org.kodein.type.generic

/**
 * Provider bodies for the dependency bindings; [index] selects which dependency is built.
 */
class DependencyProvider(val index: Int) : (ProviderContext) -> Any {

    /**
     * Every branch casts the context's holder to InstanceResolver, so a holder of any other type
     * fails with ClassCastException before anything is built. Resolving a type may itself run
     * another branch here, so a chain of dependencies is built depth-first in the order the
     * resolve calls appear.
     */
    override fun invoke(p1: ProviderContext): Any = when (index) {
        0 -> {
            // These resolve calls run for their effect only: the four dependencies get built or
            // looked up before the no-argument HosEventFactory is made.
            val container = p1.directDI as InstanceResolver
            // t to t3 are never read. If CreateEventUseCase, the last lookup, fails, the other
            // three have already been requested.
            val t = container.Instance(generic<HosEventRepository>(), null)
            val container2 = p1.directDI as InstanceResolver
            val t1 = container2.Instance(generic<GetDriverId>(), null)
            val container3 = p1.directDI as InstanceResolver
            val t2 = container3.Instance(generic<CoDriverIdGetter>(), null)
            val container4 = p1.directDI as InstanceResolver
            val t3 = container4.Instance(generic<CreateEventUseCase>(), null)
            HosEventFactory()
        }
        1 -> {
            val container = p1.directDI as InstanceResolver
            // DutySummaryCalculator is requested first, so a failure there stops the other three
            // lookups before they run.
            val t = container.Instance(generic<DutySummaryCalculator>(), null)
            val container2 = p1.directDI as InstanceResolver
            val t1 = container2.Instance(generic<GetHosEventList>(), null)
            val container3 = p1.directDI as InstanceResolver
            val t2 = container3.Instance(generic<GetLatestHosEvent>(), null)
            val container4 = p1.directDI as InstanceResolver
            val t3 = container4.Instance(generic<DutyStatusLabelHolder>(), null)
            // Arguments are passed in resolution order, so the constructor's parameter order must
            // stay DutySummaryCalculator, GetHosEventList, GetLatestHosEvent,
            // DutyStatusLabelHolder.
            HosEventViewModel(t, t1, t2, t3)
        }
        8 -> {
            val container = p1.directDI as InstanceResolver
            // EldRepository is requested by branches 8, 19, 21, 24 and 26, but only 21, 24 and 26
            // pass it on, to TokenProvider, SettingsProvider and SyncProvider.
            val t = container.Instance(generic<EldRepository>(), null)
            val container2 = p1.directDI as InstanceResolver
            val t1 = container2.Instance(generic<UserIdGetter>(), null)
            // The EldRepository and UserIdGetter lookups still run and can fail, even though
            // EventViewModel takes no arguments.
            EventViewModel()
        }
        // Branches 10, 11 and 12 each depend only on RemoteDebugModeSync. Many other branches
        // depend on GetDriverId, which makes branch 4 a shared root for most of this file.
        10 -> {
            val container = p1.directDI as InstanceResolver
            // The RemoteDebugModeSync lookup sits inside the argument list, so it runs just before
            // GetDriverId is constructed, with no local in between.
            GetDriverId(container.Instance(generic<RemoteDebugModeSync>(), null))
        }
        19 -> {
            val container = p1.directDI as InstanceResolver
            // The result is discarded; the call only forces EldRepository to resolve before
            // ProfileViewModel is built.
            container.Instance(generic<EldRepository>(), null)
            // ProfileViewModel, like EventViewModel in branch 8, receives nothing from the
            // container.
            ProfileViewModel()
        }
        21 -> {
            val container = p1.directDI as InstanceResolver
            val t = container.Instance(generic<EldRepository>(), null)
            // Branches 21, 24 and 26 each request EldRepository separately. Whether the three
            // providers end up sharing one repository depends on how EldRepository is bound, not
            // on this code.
            TokenProvider(t)
        }
        24 -> {
            val container = p1.directDI as InstanceResolver
            SettingsProvider(container.Instance(generic<EldRepository>(), null))
        }
        26 -> {
            val container = p1.directDI as InstanceResolver
            // SyncProvider, like SettingsProvider in branch 24, resolves EldRepository inline in
            // the argument list rather than through a local.
            SyncProvider(container.Instance(generic<EldRepository>(), null))
        }
        // SafeExecutor is resolved first, but AuthService receives the AppsyncExecutor as its
        // first argument and the SafeExecutor second.
            // Swapping t and t1 here only compiles if both constructor parameters accept either
            // type, so the order has to be checked against the AuthService signature.
    }
}
