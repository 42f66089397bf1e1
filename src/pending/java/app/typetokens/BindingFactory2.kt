/*
 * Turns an integer case into one Kodein binding object for a fixed dependency type, run as a
 * zero-argument function through its Lambda and Function0 supertypes. The builder held in source
 * supplies the context type for every case and, for Singleton cases, the scope too. Each branch
 * reads the type captured by a token class, wraps it with the matching raw class through the
 * aliased GenericJVMTypeTokenDelegate, and passes a creator from ProviderKind or BindingKind. The
 * file-level suppressions let Kotlin accept references it would otherwise reject as not visible,
 * and a supertype less visible than this class.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.appsync.AppsyncExecutor
import app.connection.sync.ConnectionManager
import org.kodein.di.bindings.Singleton as BindingDescriptor
import org.kodein.di.bindings.Provider as ConstantBindingDescriptor
import org.kodein.di.DI.Builder as KodeinContainerScope
import app.driver.DriverHolder
import app.executor.SafeExecutor
import app.hos.repository.AppVersionRepository
import app.hos.repository.CertDayRepository
import app.hos.repository.EldRepository
import app.hos.repository.HosEventRepository
import app.hos.repository.HosSyncCommentRepository
import app.hos.repository.ProfileRepository
import app.hos.repository.TripRepository
import app.hos.repository.UserRepository
import app.hos.service.BatchSenderState
import app.hos.service.ConfigRepository
import app.hos.service.DutyStatusContext
import app.hos.service.DutySummaryCalculator
import app.hos.service.LocationTracker
import app.connection.sync.AppServiceManager
import app.connection.sync.AppStatusService
import app.connection.sync.NetworkStatusHolder
import app.connection.sync.StateSaveTracker
import app.localconnection.LocalConnectionHolder
import app.localconnection.LocalConnectionService
import app.localconnection.LocalConnectionStrategyFactory
import app.misc.ServiceHolder
import app.network.NetworkService
import app.network.NotificationRepository
import app.state.AppStateHolder
import coroutines.AlertRepository
import coroutines.AlertService
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import org.kodein.type.JVMTypeToken
import org.kodein.type.GenericJVMTypeTokenDelegate as b_2
import org.kodein.type.typeToken

/**
 * Creates the DI binding selected by [caseIndex] in the context type of [source].
 */
class BindingFactory2(
    @JvmField val source: KodeinContainerScope,
    @JvmField val caseIndex: Int
) : Lambda<Any?>(0), Function0<Any?> {
    /**
     * Each call builds a new descriptor and a new type token, so repeated calls give distinct
     * objects. A caseIndex outside 0 to 28, including a negative one, falls to the else branch and
     * binds AppServiceManager.
     */
    override fun invoke(): Any? = when (caseIndex) {
        // Every scoped case passes the same positional arguments: a scope from
        // source.scope, the context type, false, the token, null, true, and a
        // kind. Cases differ only in token, class and kind. The scope is looked up on every invoke
        // and is not cached here.
        1 -> BindingDescriptor(
            source.scope,
            source.contextType,
            false,
            b_2(typeToken(EntryTypeToken(0).superType) as JVMTypeToken<AlertRepository>, AlertRepository::class.java),
            null,
            true,
            ProviderKind.ALERT_REPOSITORY
        )

        // Cases 0, 2, 16, 17, 18 and 24 build a ConstantBindingDescriptor. It takes only the
        // context type, the bound type and the kind, with no scope and no flags.
        2 -> ConstantBindingDescriptor(
            source.contextType,
            b_2(typeToken(ClientTypeToken(0).superType) as JVMTypeToken<AppStateHolder>, AppStateHolder::class.java),
            ProviderKind.APP_STATE_HOLDER
        )

        // NetworkService goes into a Kodein Singleton, which keeps one instance per context of the
        // given scope; sync set to true makes Kodein synchronize the first creation, so concurrent
        // first lookups share that instance.
        3 -> BindingDescriptor(
            source.scope,
            source.contextType,
            false,
            b_2(typeToken(NetworkServiceTypeToken(0).superType) as JVMTypeToken<NetworkService>, NetworkService::class.java),
            null,
            true,
            ProviderKind.NETWORK_SERVICE
        )

        // The null passed before sync is the reference maker, which leaves Kodein's Singleton on
        // its default way of holding the UserRepository instance.
        5 -> BindingDescriptor(
            source.scope,
            source.contextType,
            false,
            b_2(typeToken(UserRepositoryTypeToken(0).superType) as JVMTypeToken<UserRepository>, UserRepository::class.java),
            null,
            true,
            ProviderKind.USER_REPOSITORY
        )

        // ConfigTypeToken2 is cast to a TripRepository token, so that token class must capture
        // TripRepository; the cast is unchecked, and a different captured type would only show up
        // as lookups that never match.
        13 -> BindingDescriptor(
            source.scope,
            source.contextType,
            false,
            b_2(typeToken(ConfigTypeToken2(0).superType) as JVMTypeToken<TripRepository>, TripRepository::class.java),
            null,
            true,
            ProviderKind.TRIP_REPOSITORY
        )

        // The delegate keeps the generic token for matching and the raw class ServiceHolder as its
        // raw form, so both arguments must name the same type.
        14 -> BindingDescriptor(
            source.scope,
            source.contextType,
            false,
            b_2(typeToken(ServiceHolderTypeToken(0).superType) as JVMTypeToken<ServiceHolder>, ServiceHolder::class.java),
            null,
            true,
            ProviderKind.SERVICE_HOLDER
        )

        // DriverHolder is bound with the shared scoped pattern; only its token class, raw class
        // and ProviderKind member differ from the cases around it.
        15 -> BindingDescriptor(
            source.scope,
            source.contextType,
            false,
            b_2(typeToken(DriverHolderTypeToken(0).superType) as JVMTypeToken<DriverHolder>, DriverHolder::class.java),
            null,
            true,
            ProviderKind.DRIVER_HOLDER
        )

        // LocalConnectionService is bound with a creator that Kodein calls once per scope context,
        // not on every retrieval.
        21 -> BindingDescriptor(
            source.scope,
            source.contextType,
            false,
            b_2(typeToken(LocalConnectionServiceTypeToken(0).superType) as JVMTypeToken<LocalConnectionService>, LocalConnectionService::class.java),
            null,
            true,
            ProviderKind.LOCAL_CONNECTION_SERVICE
        )

        22 -> BindingDescriptor(
            source.scope,
            source.contextType,
            false,
            b_2(typeToken(BatchSenderStateTypeToken(0).superType) as JVMTypeToken<BatchSenderState>, BatchSenderState::class.java),
            null,
            true,
            ProviderKind.BATCH_SENDER_STATE
        )

        // The token class for DutyStatusContext must capture DutyStatusContext itself, since the
        // unchecked cast would accept any other type silently.
        23 -> BindingDescriptor(
            source.scope,
            source.contextType,
            false,
            b_2(typeToken(DutyStatusContextTypeToken(0).superType) as JVMTypeToken<DutyStatusContext>, DutyStatusContext::class.java),
            null,
            true,
            ProviderKind.DUTY_STATUS_CONTEXT
        )

        // Kodein's Provider runs its creator on every retrieval, so each lookup of
        // ConnectionManager in this context gets a new object rather than the shared one a scoped
        // case would give.
        24 -> ConstantBindingDescriptor(
            source.contextType,
            b_2(typeToken(ConnectionManagerTypeToken(0).superType) as JVMTypeToken<ConnectionManager>, ConnectionManager::class.java),
            ProviderKind.CONNECTION_MANAGER
        )

        // StateSaveTracker is scoped, so every lookup within the same context of source.scope
        // returns the one instance created first.
        25 -> BindingDescriptor(
            source.scope,
            source.contextType,
            false,
            b_2(typeToken(StateSaveTrackerTypeToken(0).superType) as JVMTypeToken<StateSaveTracker>, StateSaveTracker::class.java),
            null,
            true,
            ProviderKind.STATE_SAVE_TRACKER
        )

        // SafeExecutor is the last case that draws its creator from ProviderKind.
        26 -> BindingDescriptor(
            source.scope,
            source.contextType,
            false,
            b_2(typeToken(SafeExecutorTypeToken(0).superType) as JVMTypeToken<SafeExecutor>, SafeExecutor::class.java),
            null,
            true,
            ProviderKind.SAFE_EXECUTOR
        )

        // From this case on, including the else branch, the kind comes from BindingKind rather
        // than ProviderKind.
        27 -> BindingDescriptor(
            source.scope,
            source.contextType,
            false,
            b_2(typeToken(LocationTrackerTypeToken(0).superType) as JVMTypeToken<LocationTracker>, LocationTracker::class.java),
            null,
            true,
            BindingKind.LOCATION_TRACKER
        )

        // Case 28 is the highest case with a branch of its own; 29 and above reach the
        // AppServiceManager fallback below.
        28 -> BindingDescriptor(
            source.scope,
            source.contextType,
            false,
            b_2(typeToken(DutySummaryCalculatorTypeToken(0).superType) as JVMTypeToken<DutySummaryCalculator>, DutySummaryCalculator::class.java),
            null,
            true,
            BindingKind.DUTY_SUMMARY_CALCULATOR
        )

        else -> BindingDescriptor(
            source.scope,
            source.contextType,
            false,
            b_2(typeToken(AppServiceManagerTypeToken(0).superType) as JVMTypeToken<AppServiceManager>, AppServiceManager::class.java),
            null,
            true,
            BindingKind.APP_SERVICE_MANAGER
        )
    }
}
