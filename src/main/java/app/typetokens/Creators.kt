package app.typetokens

import app.connection.sync.EngineStateMonitor
import app.connection.sync.IftaService
import app.connection.sync.LocalSyncManager
import app.connection.sync.SyncHosEventMonitor
import app.connection.sync.TruckVinService
import app.data.CertDayRepository
import app.data.IftaRepository
import app.data.LocalDeviceStateRepository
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
typealias BindingCreator = BindingFactory3
typealias SecondaryBindingCreator = BindingFactory2

@Suppress("UNCHECKED_CAST")
private fun <T> creator(f: ComponentBindingFactory) = f as NoArgBindingDI<Any>.() -> T

/** ComponentBindingFactory's creators under the names BindingFactory3 uses. */
object BindingCreators {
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
    @JvmField internal val certDayRepository = creator<CertDayRepository>(ComponentBindingFactory.bindingCase26)
    @JvmField val iftaRepository = creator<IftaRepository>(ComponentBindingFactory.bindingCase27)
    @JvmField val iftaRemoteSource = creator<IftaRemoteSource>(ComponentBindingFactory.bindingCase28)
    @JvmField val localDeviceStateRepository = creator<LocalDeviceStateRepository>(ComponentBindingFactory.bindingCase29)
}

/** The services' I/O dispatcher. */
object ProviderKind {
    @JvmField val ALERT_SERVICE: NoArgBindingDI<Any>.() -> CoroutineDispatcher = { Dispatchers.IO }
}

/** A creator of DependencyProvider's, typed as Kodein's provider bindings take it. */
@Suppress("UNCHECKED_CAST")
fun <T> DependencyProvider.creator() = this as NoArgBindingDI<Any>.() -> T
