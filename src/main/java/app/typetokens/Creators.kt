/*
 * Collects the provider lambdas that the Kodein modules bind, all typed as NoArgBindingDI<Any>.()
 * -> T so that a provider binding can take them directly. BindingCreators and BindingCreator's
 * companion only retype objects that already exist in ComponentBindingFactory and ModuleFactory,
 * using unchecked casts. ProviderKind instead builds its instances inline and pulls every
 * constructor argument from the container with instance(). The fields are JVM fields, set once
 * when their holder object is first loaded. Each call of a ProviderKind lambda constructs a new
 * object.
 */
package app.typetokens

import app.appsync.AppsyncExecutor
import app.connection.sync.AppStatusService
import app.connection.sync.NetworkStatusHolder
import app.hos.repository.AppVersionRepository
import app.hos.repository.CertDayRepository as HosCertDayRepository
import app.hos.repository.EldRepository
import app.hos.repository.HosEventRepository
import app.hos.repository.HosSyncCommentRepository
import app.hos.repository.ProfileRepository
import app.hos.service.ConfigRepository
import app.localconnection.LocalConnectionHolder
import app.localconnection.LocalConnectionStrategyFactory
import app.network.NotificationRepository
import org.kodein.di.instance
import org.kodein.di.DI
import app.driver2.DutyStatusLabelHolder
import app.driver2.DutyStatusLabelsUseCase
import app.hos.ErrorEventUseCase
import app.connection.sync.EngineStateMonitor
import app.connection.sync.IftaService
import app.connection.sync.LocalSyncManager
import app.connection.sync.SyncHosEventMonitor
import app.connection.sync.TruckVinService
import app.data.CertDayRepository
import app.data.IftaRepository
import app.data.LocalDeviceStateRepository
import app.data.UserRepository
import app.hos.service.ErrorEventFactory
import app.hos.service.EventBus
import app.hos.service.HosEventSync
import app.hos.service.OdometerReader
import app.hos.service.RefreshState
import app.network.IftaRemoteSource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import org.kodein.di.bindings.NoArgBindingDI

// The names the module body (ComponentBindingFactory case 23) gives its binding classes.
typealias SecondaryBindingCreator = BindingFactory2

/**
 * The cast checks only that the factory is a one-argument function. T is erased, so a case that
 * builds some other type fails only where its result is used as T.
 */
@Suppress("UNCHECKED_CAST")
private fun <T> creator(f: ComponentBindingFactory) = f as NoArgBindingDI<Any>.() -> T

/** ComponentBindingFactory's creators under the names BindingFactory3 uses. */
object BindingCreators {
    /**
     * Each field is the ComponentBindingFactory case object itself under a new static type, not a
     * copy, so both names reach the same instance.
     */
    @JvmField val refreshState = creator<RefreshState>(ComponentBindingFactory.bindingCase8)
    @JvmField val syncHosEventMonitor = creator<SyncHosEventMonitor>(ComponentBindingFactory.bindingCase9)
    @JvmField val hosEventSync = creator<HosEventSync>(ComponentBindingFactory.bindingCase10)
    @JvmField val truckVinService = creator<TruckVinService>(ComponentBindingFactory.bindingCase11)
    @JvmField val engineStateMonitor = creator<EngineStateMonitor>(ComponentBindingFactory.bindingCase12)
    @JvmField val errorEventFactory = creator<ErrorEventFactory>(ComponentBindingFactory.bindingCase13)
    @JvmField val odometerReader = creator<OdometerReader>(ComponentBindingFactory.bindingCase14)
    @JvmField val iftaService = creator<IftaService>(ComponentBindingFactory.bindingCase18)
    @JvmField val localSyncManager = creator<LocalSyncManager>(ComponentBindingFactory.bindingCase19)
    @JvmField val eventBus = creator<EventBus>(ComponentBindingFactory.bindingCase22)
    /**
     * This field is internal and uses app.data's CertDayRepository. The app.hos.repository class
     * of the same name is built by ProviderKind's CERT_DAY_REPOSITORY.
     */
    @JvmField internal val certDayRepository = creator<CertDayRepository>(ComponentBindingFactory.bindingCase26)
    @JvmField val iftaRepository = creator<IftaRepository>(ComponentBindingFactory.bindingCase27)
    @JvmField val iftaRemoteSource = creator<IftaRemoteSource>(ComponentBindingFactory.bindingCase28)
    @JvmField val localDeviceStateRepository = creator<LocalDeviceStateRepository>(ComponentBindingFactory.bindingCase29)
    /**
     * Uses case 24, although this field is listed last.
     */
    @JvmField val userRepository = creator<UserRepository>(ComponentBindingFactory.bindingCase24)
}

/** Creators of BindingFactory2's bindings: the services' I/O dispatcher, the repositories and the connection parts. */
object ProviderKind {
    /**
     * Returns the shared Dispatchers.IO on every call, so no new dispatcher or thread pool is
     * made.
     */
    @JvmField val ALERT_SERVICE: NoArgBindingDI<Any>.() -> CoroutineDispatcher = { Dispatchers.IO }
    /**
     * Each instance() resolves one constructor parameter by its declared type from the container
     * when the lambda runs. If no binding matches, Kodein throws at that point, not when the
     * module is declared.
     */
    @JvmField val APPSYNC_EXECUTOR: NoArgBindingDI<Any>.() -> AppsyncExecutor = { AppsyncExecutor(instance(), instance()) }
    @JvmField val HOS_EVENT_REPOSITORY: NoArgBindingDI<Any>.() -> HosEventRepository = { HosEventRepository(instance(), instance()) }
    @JvmField val HOS_SYNC_COMMENT_REPOSITORY: NoArgBindingDI<Any>.() -> HosSyncCommentRepository = { HosSyncCommentRepository(instance(), instance()) }
    @JvmField val ELD_REPOSITORY: NoArgBindingDI<Any>.() -> EldRepository = { EldRepository(instance(), instance()) }
    @JvmField val APP_VERSION_REPOSITORY: NoArgBindingDI<Any>.() -> AppVersionRepository = { AppVersionRepository(instance(), instance()) }
    /**
     * Builds app.hos.repository's CertDayRepository, imported as HosCertDayRepository, not
     * app.data's class.
     */
    @JvmField val CERT_DAY_REPOSITORY: NoArgBindingDI<Any>.() -> HosCertDayRepository = { HosCertDayRepository(instance(), instance()) }
    /**
     * Takes three dependencies, each matched by the type of its constructor slot.
     */
    @JvmField val NOTIFICATION_REPOSITORY: NoArgBindingDI<Any>.() -> NotificationRepository = { NotificationRepository(instance(), instance(), instance()) }
    @JvmField val PROFILE_REPOSITORY: NoArgBindingDI<Any>.() -> ProfileRepository = { ProfileRepository(instance()) }
    @JvmField val NETWORK_STATUS_HOLDER: NoArgBindingDI<Any>.() -> NetworkStatusHolder = { NetworkStatusHolder(instance()) }
    @JvmField val APP_STATUS_SERVICE: NoArgBindingDI<Any>.() -> AppStatusService = { AppStatusService(instance(), instance(), instance()) }
    /**
     * Takes nothing from the container.
     */
    @JvmField val CONFIG_REPOSITORY: NoArgBindingDI<Any>.() -> ConfigRepository = { ConfigRepository() }
    @JvmField val LOCAL_CONNECTION_HOLDER: NoArgBindingDI<Any>.() -> LocalConnectionHolder = { LocalConnectionHolder(instance()) }
    @JvmField val LOCAL_CONNECTION_STRATEGY_FACTORY: NoArgBindingDI<Any>.() -> LocalConnectionStrategyFactory = { LocalConnectionStrategyFactory(instance()) }
}

/** A creator of DependencyProvider's, typed as Kodein's provider bindings take it. */
@Suppress("UNCHECKED_CAST")
fun <T> DependencyProvider.creator() = this as NoArgBindingDI<Any>.() -> T

/** A creator of ModuleFactory's, typed as Kodein's provider bindings take it. */
@Suppress("UNCHECKED_CAST")
fun <T> ModuleFactory.creator() = this as NoArgBindingDI<Any>.() -> T

/** BindingFactory3 under the module body's name; the companion holds the use-case creators BindingFactory names. */
class BindingCreator(builder: DI.Builder, index: Int) : () -> Any by BindingFactory3(builder, index) {
    /**
     * Calling a BindingCreator forwards to a BindingFactory3 made from the same builder and index.
     * The companion's fields are initialised together on first access. They are ModuleFactory's
     * provider objects retyped through the extension creator, not new objects.
     */
    companion object {
        /**
         * The same provider object, viewed as producing DutyStatusLabelsUseCase.
         */
        @JvmField val DUTY_STATUS_LABELS_USE_CASE = ModuleFactory.dutyStatusLabelsUseCaseProvider.creator<DutyStatusLabelsUseCase>()
        @JvmField val DUTY_STATUS_LABEL_HOLDER = ModuleFactory.dutyStatusLabelHolderProvider.creator<DutyStatusLabelHolder>()
        @JvmField val ERROR_EVENT_USE_CASE = ModuleFactory.errorEventUseCaseProvider.creator<ErrorEventUseCase>()
    }
}
