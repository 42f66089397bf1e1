package app.typetokens

import app.appsync.AppsyncExecutor
import app.connection.ConnectionManager
import app.di.BindingDescriptor
import app.di.ConstantBindingDescriptor
import app.di.KodeinContainerScope
import app.dispatch5.StringBuilders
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
import org.kodein.type.b_2
import org.kodein.type.t_2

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
        // The cast to JVMTypeToken of a generic type is unchecked because of erasure. Nothing here
        // checks that the token's type argument matches the class passed beside it, so the two
        // must be kept in step by hand. The 0 given to each token constructor is ignored; only the
        // token's class matters.
        0 -> ConstantBindingDescriptor(
            source.contextType,
            b_2(t_2.d(ContextTypeToken(0).a) as JVMTypeToken<AlertService>, AlertService::class.java),
            ProviderKind.ALERT_SERVICE
        )

        // Every scoped case passes the same positional arguments: a scope from
        // StringBuilders.scopeOf(source), the context type, false, the token, null, true, and a
        // kind. Cases differ only in token, class and kind. The scope is looked up on every invoke
        // and is not cached here.
        1 -> BindingDescriptor(
            StringBuilders.scopeOf(source),
            source.contextType,
            false,
            b_2(t_2.d(EntryTypeToken(0).a) as JVMTypeToken<AlertRepository>, AlertRepository::class.java),
            null,
            true,
            ProviderKind.ALERT_REPOSITORY
        )

        // Cases 0, 2, 16, 17, 18 and 24 build a ConstantBindingDescriptor. It takes only the
        // context type, the bound type and the kind, with no scope and no flags.
        2 -> ConstantBindingDescriptor(
            source.contextType,
            b_2(t_2.d(ClientTypeToken(0).a) as JVMTypeToken<AppStateHolder>, AppStateHolder::class.java),
            ProviderKind.APP_STATE_HOLDER
        )

        3 -> BindingDescriptor(
            StringBuilders.scopeOf(source),
            source.contextType,
            false,
            b_2(t_2.d(NetworkServiceTypeToken(0).a) as JVMTypeToken<NetworkService>, NetworkService::class.java),
            null,
            true,
            ProviderKind.NETWORK_SERVICE
        )

        4 -> BindingDescriptor(
            StringBuilders.scopeOf(source),
            source.contextType,
            false,
            b_2(t_2.d(AppsyncExecutorTypeToken(0).a) as JVMTypeToken<AppsyncExecutor>, AppsyncExecutor::class.java),
            null,
            true,
            ProviderKind.APPSYNC_EXECUTOR
        )

        5 -> BindingDescriptor(
            StringBuilders.scopeOf(source),
            source.contextType,
            false,
            b_2(t_2.d(UserRepositoryTypeToken(0).a) as JVMTypeToken<UserRepository>, UserRepository::class.java),
            null,
            true,
            ProviderKind.USER_REPOSITORY
        )

        6 -> BindingDescriptor(
            StringBuilders.scopeOf(source),
            source.contextType,
            false,
            b_2(t_2.d(HosEventRepositoryTypeToken(0).a) as JVMTypeToken<HosEventRepository>, HosEventRepository::class.java),
            null,
            true,
            ProviderKind.HOS_EVENT_REPOSITORY
        )

        7 -> BindingDescriptor(
            StringBuilders.scopeOf(source),
            source.contextType,
            false,
            b_2(
                t_2.d(HosSyncCommentRepositoryTypeToken(0).a) as JVMTypeToken<HosSyncCommentRepository>,
                HosSyncCommentRepository::class.java
            ),
            null,
            true,
            ProviderKind.HOS_SYNC_COMMENT_REPOSITORY
        )

        8 -> BindingDescriptor(
            StringBuilders.scopeOf(source),
            source.contextType,
            false,
            b_2(t_2.d(EldRepositoryTypeToken(0).a) as JVMTypeToken<EldRepository>, EldRepository::class.java),
            null,
            true,
            ProviderKind.ELD_REPOSITORY
        )

        9 -> BindingDescriptor(
            StringBuilders.scopeOf(source),
            source.contextType,
            false,
            b_2(t_2.d(AppVersionRepositoryTypeToken(0).a) as JVMTypeToken<AppVersionRepository>, AppVersionRepository::class.java),
            null,
            true,
            ProviderKind.APP_VERSION_REPOSITORY
        )

        10 -> BindingDescriptor(
            StringBuilders.scopeOf(source),
            source.contextType,
            false,
            b_2(t_2.d(CertDayRepositoryTypeToken(0).a) as JVMTypeToken<CertDayRepository>, CertDayRepository::class.java),
            null,
            true,
            ProviderKind.CERT_DAY_REPOSITORY
        )

        11 -> BindingDescriptor(
            StringBuilders.scopeOf(source),
            source.contextType,
            false,
            b_2(t_2.d(ThemeTypeToken(0).a) as JVMTypeToken<NotificationRepository>, NotificationRepository::class.java),
            null,
            true,
            ProviderKind.NOTIFICATION_REPOSITORY
        )

        12 -> BindingDescriptor(
            StringBuilders.scopeOf(source),
            source.contextType,
            false,
            b_2(t_2.d(RouteTypeToken(0).a) as JVMTypeToken<ProfileRepository>, ProfileRepository::class.java),
            null,
            true,
            ProviderKind.PROFILE_REPOSITORY
        )

        13 -> BindingDescriptor(
            StringBuilders.scopeOf(source),
            source.contextType,
            false,
            b_2(t_2.d(ConfigTypeToken2(0).a) as JVMTypeToken<TripRepository>, TripRepository::class.java),
            null,
            true,
            ProviderKind.TRIP_REPOSITORY
        )

        14 -> BindingDescriptor(
            StringBuilders.scopeOf(source),
            source.contextType,
            false,
            b_2(t_2.d(ServiceHolderTypeToken(0).a) as JVMTypeToken<ServiceHolder>, ServiceHolder::class.java),
            null,
            true,
            ProviderKind.SERVICE_HOLDER
        )

        15 -> BindingDescriptor(
            StringBuilders.scopeOf(source),
            source.contextType,
            false,
            b_2(t_2.d(DriverHolderTypeToken(0).a) as JVMTypeToken<DriverHolder>, DriverHolder::class.java),
            null,
            true,
            ProviderKind.DRIVER_HOLDER
        )

        16 -> ConstantBindingDescriptor(
            source.contextType,
            b_2(t_2.d(NetworkStatusHolderTypeToken(0).a) as JVMTypeToken<NetworkStatusHolder>, NetworkStatusHolder::class.java),
            ProviderKind.NETWORK_STATUS_HOLDER
        )

        17 -> ConstantBindingDescriptor(
            source.contextType,
            b_2(t_2.d(AppStatusServiceTypeToken(0).a) as JVMTypeToken<AppStatusService>, AppStatusService::class.java),
            ProviderKind.APP_STATUS_SERVICE
        )

        18 -> ConstantBindingDescriptor(
            source.contextType,
            b_2(t_2.d(ConfigRepositoryTypeToken(0).a) as JVMTypeToken<ConfigRepository>, ConfigRepository::class.java),
            ProviderKind.CONFIG_REPOSITORY
        )

        19 -> BindingDescriptor(
            StringBuilders.scopeOf(source),
            source.contextType,
            false,
            b_2(t_2.d(LocalConnectionHolderTypeToken(0).a) as JVMTypeToken<LocalConnectionHolder>, LocalConnectionHolder::class.java),
            null,
            true,
            ProviderKind.LOCAL_CONNECTION_HOLDER
        )

        20 -> BindingDescriptor(
            StringBuilders.scopeOf(source),
            source.contextType,
            false,
            b_2(
                t_2.d(LocalConnectionStrategyFactoryTypeToken(0).a) as JVMTypeToken<LocalConnectionStrategyFactory>,
                LocalConnectionStrategyFactory::class.java
            ),
            null,
            true,
            ProviderKind.LOCAL_CONNECTION_STRATEGY_FACTORY
        )

        21 -> BindingDescriptor(
            StringBuilders.scopeOf(source),
            source.contextType,
            false,
            b_2(t_2.d(LocalConnectionServiceTypeToken(0).a) as JVMTypeToken<LocalConnectionService>, LocalConnectionService::class.java),
            null,
            true,
            ProviderKind.LOCAL_CONNECTION_SERVICE
        )

        22 -> BindingDescriptor(
            StringBuilders.scopeOf(source),
            source.contextType,
            false,
            b_2(t_2.d(BatchSenderStateTypeToken(0).a) as JVMTypeToken<BatchSenderState>, BatchSenderState::class.java),
            null,
            true,
            ProviderKind.BATCH_SENDER_STATE
        )

        23 -> BindingDescriptor(
            StringBuilders.scopeOf(source),
            source.contextType,
            false,
            b_2(t_2.d(DutyStatusContextTypeToken(0).a) as JVMTypeToken<DutyStatusContext>, DutyStatusContext::class.java),
            null,
            true,
            ProviderKind.DUTY_STATUS_CONTEXT
        )

        24 -> ConstantBindingDescriptor(
            source.contextType,
            b_2(t_2.d(ConnectionManagerTypeToken(0).a) as JVMTypeToken<ConnectionManager>, ConnectionManager::class.java),
            ProviderKind.CONNECTION_MANAGER
        )

        25 -> BindingDescriptor(
            StringBuilders.scopeOf(source),
            source.contextType,
            false,
            b_2(t_2.d(StateSaveTrackerTypeToken(0).a) as JVMTypeToken<StateSaveTracker>, StateSaveTracker::class.java),
            null,
            true,
            ProviderKind.STATE_SAVE_TRACKER
        )

        26 -> BindingDescriptor(
            StringBuilders.scopeOf(source),
            source.contextType,
            false,
            b_2(t_2.d(SafeExecutorTypeToken(0).a) as JVMTypeToken<SafeExecutor>, SafeExecutor::class.java),
            null,
            true,
            ProviderKind.SAFE_EXECUTOR
        )

        // From this case on, including the else branch, the kind comes from BindingKind rather
        // than ProviderKind.
        27 -> BindingDescriptor(
            StringBuilders.scopeOf(source),
            source.contextType,
            false,
            b_2(t_2.d(LocationTrackerTypeToken(0).a) as JVMTypeToken<LocationTracker>, LocationTracker::class.java),
            null,
            true,
            BindingKind.LOCATION_TRACKER
        )

        28 -> BindingDescriptor(
            StringBuilders.scopeOf(source),
            source.contextType,
            false,
            b_2(t_2.d(DutySummaryCalculatorTypeToken(0).a) as JVMTypeToken<DutySummaryCalculator>, DutySummaryCalculator::class.java),
            null,
            true,
            BindingKind.DUTY_SUMMARY_CALCULATOR
        )

        else -> BindingDescriptor(
            StringBuilders.scopeOf(source),
            source.contextType,
            false,
            b_2(t_2.d(AppServiceManagerTypeToken(0).a) as JVMTypeToken<AppServiceManager>, AppServiceManager::class.java),
            null,
            true,
            BindingKind.APP_SERVICE_MANAGER
        )
    }
}
