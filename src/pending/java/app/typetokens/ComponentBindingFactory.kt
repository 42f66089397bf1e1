/*
 * Builds the objects behind a group of DI bindings and registers those bindings, one instance of
 * this class per branch: caseIndex, fixed at construction, picks which constructor call invoke
 * makes. Provider branches cast p1 to NoArgBindingDI, fetch each constructor argument from its
 * directDI by a type token with a null tag, cast the result to the expected type and return the
 * new object. Case 23 instead receives a DI.Builder and adds bindings made by BindingCreator and
 * SecondaryBindingCreator, so it belongs to the time the container is assembled. The provider
 * branches run whenever the container calls them. No state is kept between calls beyond caseIndex.
 */
package app.typetokens

import app.appsync.AppsyncExecutor
import app.config.ConfigProvider
import app.connection.sync.AppServiceManager
import app.connection.sync.AppStatusService
import app.connection.sync.ConnectionManager
import app.connection.sync.ConnectivityServices
import app.connection.sync.EngineStateMonitor
import app.connection.sync.IftaService
import app.connection.sync.LocalConnectionMonitoring
import app.connection.sync.LocalSyncManager
import app.connection.sync.NetworkStatusHolder
import app.connection.sync.StateSaveTracker
import app.connection.sync.SyncHosEventMonitor
import app.connection.sync.TruckVinService
import app.data.AwsConfigRepository
import app.data.CertDayRepository
import app.data.DataRepository
import app.data.HosEventRepository
import app.data.IftaRepository
import app.data.LocalDeviceStateRepository
import app.driver2.CheckTruckVin
import app.driver2.DriverSyncService
import app.driver2.UnidentifiedEventSaver
import app.executor.SafeExecutor
import app.firmware.BluetoothMonitor
import app.hos.EngineEventUseCase
import app.hos.ErrorEventUseCase
import app.hos.HosEventCreator
import app.hos.LoadSyncComment
import app.hos.OdometerEventUseCase
import app.hos.repository.IftaDataRepository
import app.hos.repository.LocalDeviceStateService
import app.hos.repository.UserRepository
import app.hos.service.AppSpeedService
import app.hos.service.BatchSenderState
import app.hos.service.DutyStatusContext
import app.hos.service.DutySummaryCalculator
import app.hos.service.ErrorEventFactory
import app.hos.service.EventBus
import app.hos.service.HosEventSync
import app.hos.service.LocationProvider
import app.hos.service.LocationTracker
import app.hos.service.OdometerReader
import app.hos.service.RefreshState
import app.hos.service.UserService
import app.ifta.SaveIFTAData
import app.localconnection.ConnectionEventBridge
import app.localconnection.LocalConnectionService
import app.network.AppsyncRemoteSource
import app.network.HosSyncRepository
import app.network.IftaRemoteSource
import app.network.RemoteApiService
import app.network.Repository
import app.update.GetUpdateState
import coroutines.AlertRepository
import coroutines.AlertService
import kotlin.jvm.internal.Lambda
import org.kodein.type.generic
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.bindings.DIBinding
import org.kodein.di.DI

/**
 * Singleton creators of the dependency graph; [caseIndex] selects the object that is built.
 * Each dependency is resolved from the direct container with a null tag.
 */
class ComponentBindingFactory(arity: Int, @JvmField val caseIndex: Int) : Lambda<Any?>(arity), Function1<Any?, Any?> {

    /**
     * arity is only handed to the Lambda base class and is never read here. Each call runs the
     * selected constructor again, so invoking the same instance twice yields two distinct objects;
     * any sharing of one instance comes from how the container holds the binding, not from this
     * method.
     */
    override fun invoke(p1: Any?): Any? {
        // Every branch returns a different type, so the result is Any? and the caller must cast it
        // back. Case 23 is the only branch that returns Unit instead of a new object.
        return when (caseIndex) {
            // LocationTracker, DutySummaryCalculator in case 1 and LocationProvider in case 6 take
            // no constructor arguments, so these branches never touch the container and cannot
            // fail on a missing binding.
            0 -> {
                // This branch ignores p1, so any argument works here, including null. The same
                // holds for cases 1, 6, 13 and 22.
                LocationTracker()
            }
            1 -> {
                DutySummaryCalculator()
            }
            2 -> {
                // A p1 that is null or not an NoArgBindingDI<*> throws ClassCastException here, before any
                // dependency is looked up. This applies to every branch that uses this cast.
                with(p1 as NoArgBindingDI<*>) {
                    // Kotlin evaluates named arguments in the order they are written, so these
                    // fourteen lookups run top to bottom before the constructor is called. If a
                    // cast fails partway, the lookups above it have already run. Several of these
                    // types are built by other branches of this factory: LocalConnectionMonitoring
                    // (4), EngineStateMonitor (12), SyncHosEventMonitor (9), TruckVinService (11),
                    // ConnectivityServices (7), ConnectionManager (5), AppSpeedService (3),
                    // IftaService (18) and LocalSyncManager (19).
                    AppServiceManager(
                        networkStatus = with(directDI) {
                            // generic<T>() builds the token from the reified type argument. The
                            // token type and the cast on the next line name the same class, so
                            // change them together; a mismatch only fails at runtime.
                            val typeToken = generic<NetworkStatusHolder>()
                            // The cast is to a non-null type, so a null result throws here rather
                            // than passing null into the constructor.
                            Instance(typeToken, null) as NetworkStatusHolder
                        },
                        localConnectionMonitoring = with(directDI) {
                            // LocalConnectionMonitoring, ConnectivityServices, ConnectionManager
                            // and AppSpeedService are the types that cases 4, 7, 5 and 3 of this
                            // class construct. When the container's binding for one of them calls
                            // that branch, its own lookups run nested inside this one, so
                            // AlertRepository, EventBus and LocalConnectionService can be
                            // requested several times while a single AppServiceManager is being
                            // built.
                            val typeToken = generic<LocalConnectionMonitoring>()
                            Instance(typeToken, null) as LocalConnectionMonitoring
                        },
                        stateSaveTracker = with(directDI) {
                            // StateSaveTracker, DutyStatusContext, BatchSenderState,
                            // AppStatusService and NetworkStatusHolder are built by no branch of
                            // this class, so they have to be bound elsewhere in the container for
                            // case 2 to succeed.
                            val typeToken = generic<StateSaveTracker>()
                            Instance(typeToken, null) as StateSaveTracker
                        },
                        engineStateMonitor = with(directDI) {
                            val typeToken = generic<EngineStateMonitor>()
                            Instance(typeToken, null) as EngineStateMonitor
                        },
                        syncHosEventMonitor = with(directDI) {
                            val typeToken = generic<SyncHosEventMonitor>()
                            Instance(typeToken, null) as SyncHosEventMonitor
                        },
                        truckVinService = with(directDI) {
                            val typeToken = generic<TruckVinService>()
                            Instance(typeToken, null) as TruckVinService
                        },
                        connectivityServices = with(directDI) {
                            val typeToken = generic<ConnectivityServices>()
                            Instance(typeToken, null) as ConnectivityServices
                        },
                        dutyStatusContext = with(directDI) {
                            val typeToken = generic<DutyStatusContext>()
                            Instance(typeToken, null) as DutyStatusContext
                        },
                        batchSenderState = with(directDI) {
                            val typeToken = generic<BatchSenderState>()
                            Instance(typeToken, null) as BatchSenderState
                        },
                        connectionManager = with(directDI) {
                            val typeToken = generic<ConnectionManager>()
                            Instance(typeToken, null) as ConnectionManager
                        },
                        appSpeedService = with(directDI) {
                            val typeToken = generic<AppSpeedService>()
                            Instance(typeToken, null) as AppSpeedService
                        },
                        iftaService = with(directDI) {
                            val typeToken = generic<IftaService>()
                            Instance(typeToken, null) as IftaService
                        },
                        appStatusService = with(directDI) {
                            val typeToken = generic<AppStatusService>()
                            Instance(typeToken, null) as AppStatusService
                        },
                        localSyncManager = with(directDI) {
                            val typeToken = generic<LocalSyncManager>()
                            // LocalSyncManager is the last lookup, so a failure here comes only
                            // after all thirteen earlier lookups have run and any objects they
                            // caused to be created have already been made.
                            Instance(typeToken, null) as LocalSyncManager
                        }
                    )
                }
            }
            3 -> {
                with(p1 as NoArgBindingDI<*>) {
                    // AppSpeedService is built from AlertRepository, EventBus and ConfigProvider,
                    // in that order; ConfigProvider is the only one of the three that cases 4 and
                    // 5 do not also request.
                    AppSpeedService(
                        alertRepository = with(directDI) {
                            val typeToken = generic<AlertRepository>()
                            Instance(typeToken, null) as AlertRepository
                        },
                        eventBus = with(directDI) {
                            val typeToken = generic<EventBus>()
                            Instance(typeToken, null) as EventBus
                        },
                        configProvider = with(directDI) {
                            val typeToken = generic<ConfigProvider>()
                            Instance(typeToken, null) as ConfigProvider
                        }
                    )
                }
            }
            4 -> {
                with(p1 as NoArgBindingDI<*>) {
                    // Case 4 differs from case 5 only by ErrorEventUseCase, requested between
                    // AlertRepository and EventBus; the other three lookups are the same in both
                    // branches and use the same untagged tokens.
                    LocalConnectionMonitoring(
                        alertRepository = with(directDI) {
                            val typeToken = generic<AlertRepository>()
                            Instance(typeToken, null) as AlertRepository
                        },
                        errorEventUseCase = with(directDI) {
                            val typeToken = generic<ErrorEventUseCase>()
                            Instance(typeToken, null) as ErrorEventUseCase
                        },
                        eventBus = with(directDI) {
                            val typeToken = generic<EventBus>()
                            Instance(typeToken, null) as EventBus
                        },
                        localConnectionService = with(directDI) {
                            val typeToken = generic<LocalConnectionService>()
                            Instance(typeToken, null) as LocalConnectionService
                        }
                    )
                }
            }
            5 -> {
                with(p1 as NoArgBindingDI<*>) {
                    ConnectionManager(
                        alertRepository = with(directDI) {
                            val typeToken = generic<AlertRepository>()
                            Instance(typeToken, null) as AlertRepository
                        },
                        eventBus = with(directDI) {
                            val typeToken = generic<EventBus>()
                            Instance(typeToken, null) as EventBus
                        },
                        localConnectionService = with(directDI) {
                            val typeToken = generic<LocalConnectionService>()
                            Instance(typeToken, null) as LocalConnectionService
                        }
                    )
                }
            }
            6 -> {
                LocationProvider()
            }
            7 -> {
                with(p1 as NoArgBindingDI<*>) {
                    // This is the only branch that requests BluetoothMonitor;
                    // LocalConnectionService is the same untagged lookup that cases 4 and 5 make.
                    ConnectivityServices(
                        bluetoothMonitor = with(directDI) {
                            val typeToken = generic<BluetoothMonitor>()
                            Instance(typeToken, null) as BluetoothMonitor
                        },
                        localConnectionService = with(directDI) {
                            val typeToken = generic<LocalConnectionService>()
                            Instance(typeToken, null) as LocalConnectionService
                        }
                    )
                }
            }
            15 -> {
                with(p1 as NoArgBindingDI<*>) {
                    // The user repository is resolved, but the service does not keep it.
                    with(directDI) {
                        val typeToken = generic<UserRepository>()
                        Instance(typeToken, null) as UserRepository
                    }
                    // UserService is constructed with no arguments, so nothing from the lookup
                    // above reaches it. The lookup's only effect is that UserRepository must be
                    // bound and castable, or the branch throws before construction.
                    UserService()
                }
            }
            16 -> {
                with(p1 as NoArgBindingDI<*>) {
                    // ConnectionEventBridge is the only object here that takes GetUpdateState; its
                    // other two arguments come from the same AlertRepository and EventBus lookups
                    // used by cases 3, 4 and 5.
                    ConnectionEventBridge(
                        getUpdateState = with(directDI) {
                            val typeToken = generic<GetUpdateState>()
                            Instance(typeToken, null) as GetUpdateState
                        },
                        alertRepository = with(directDI) {
                            val typeToken = generic<AlertRepository>()
                            Instance(typeToken, null) as AlertRepository
                        },
                        eventBus = with(directDI) {
                            val typeToken = generic<EventBus>()
                            Instance(typeToken, null) as EventBus
                        }
                    )
                }
            }
            17 -> {
                with(p1 as NoArgBindingDI<*>) {
                    // The repository passed in here is the object built by the else branch (case
                    // 29 and any unmatched index).
                    LocalDeviceStateService(
                        localDeviceStateRepository = with(directDI) {
                            // With a single lookup, this branch can fail only on the p1 cast, a
                            // missing LocalDeviceStateRepository binding, or a result that is not
                            // a LocalDeviceStateRepository.
                            val typeToken = generic<LocalDeviceStateRepository>()
                            Instance(typeToken, null) as LocalDeviceStateRepository
                        }
                    )
                }
            }
            20 -> {
                with(p1 as NoArgBindingDI<*>) {
                    // Repository gets its SafeExecutor through the parameter named sender, as
                    // AppsyncRemoteSource does in case 25. Both branches use the same untagged
                    // token, so both receive whatever that one SafeExecutor binding yields.
                    Repository(
                        remoteApiService = with(directDI) {
                            val typeToken = generic<RemoteApiService>()
                            Instance(typeToken, null) as RemoteApiService
                        },
                        awsConfigRepository = with(directDI) {
                            val typeToken = generic<AwsConfigRepository>()
                            Instance(typeToken, null) as AwsConfigRepository
                        },
                        sender = with(directDI) {
                            val typeToken = generic<SafeExecutor>()
                            Instance(typeToken, null) as SafeExecutor
                        }
                    )
                }
            }
            21 -> {
                with(p1 as NoArgBindingDI<*>) {
                    // This branch needs both IftaRepository (case 27) and IftaRemoteSource (case
                    // 28). Both are resolved before IftaDataRepository is constructed.
                    IftaDataRepository(
                        repository = with(directDI) {
                            val typeToken = generic<IftaRepository>()
                            Instance(typeToken, null) as IftaRepository
                        },
                        remoteSource = with(directDI) {
                            // IftaRemoteSource is fetched after IftaRepository because of the
                            // written order of the named arguments, so a failure here leaves the
                            // repository lookup already done.
                            val typeToken = generic<IftaRemoteSource>()
                            Instance(typeToken, null) as IftaRemoteSource
                        }
                    )
                }
            }
            23 -> {
                // Registers every binding of the module, without overrides.
                with(p1 as DI.Builder) {
                    // Every entry passes null as tag and overrides, matching the comment above
                    // the block.
                    Bind(null, null, BindingCreator(this, 26).invoke() as DIBinding<*, *, *>)
                    // SecondaryBindingCreator entries are interleaved with BindingCreator ones: 15
                    // here, then 1, 2, 3, 5, 13 and 14 at the end. Indices 13 and 14 also appear
                    // with BindingCreator, but the two are separate classes, so those pairs are
                    // different lines rather than repeats.
                    Bind(null, null, SecondaryBindingCreator(this, 15).invoke() as DIBinding<*, *, *>)
                    // Every creator is built around this same builder and invoked at once, and its
                    // result is cast to DIBinding. A creator that yields anything else throws
                    // ClassCastException, and the bindings already added by earlier lines stay in
                    // the builder.
                    Bind(null, null, BindingCreator(this, 7).invoke() as DIBinding<*, *, *>)
                    Bind(null, null, BindingCreator(this, 12).invoke() as DIBinding<*, *, *>)
                    Bind(null, null, BindingCreator(this, 13).invoke() as DIBinding<*, *, *>)
                    Bind(null, null, BindingCreator(this, 14).invoke() as DIBinding<*, *, *>)
                    Bind(null, null, BindingCreator(this, 18).invoke() as DIBinding<*, *, *>)
                    Bind(null, null, BindingCreator(this, 19).invoke() as DIBinding<*, *, *>)
                    Bind(null, null, BindingCreator(this, 21).invoke() as DIBinding<*, *, *>)
                    Bind(null, null, BindingCreator(this, 27).invoke() as DIBinding<*, *, *>)
                    // The BindingCreator indices used in this block are 26, 7, 12, 13, 14, 18, 19,
                    // 21, 27 and 29, each once. Adding one that is already listed would call Bind
                    // a second time with that creator's binding.
                    Bind(null, null, BindingCreator(this, 29).invoke() as DIBinding<*, *, *>)
                    Bind(null, null, SecondaryBindingCreator(this, 1).invoke() as DIBinding<*, *, *>)
                    Bind(null, null, SecondaryBindingCreator(this, 2).invoke() as DIBinding<*, *, *>)
                    Bind(null, null, SecondaryBindingCreator(this, 3).invoke() as DIBinding<*, *, *>)
                    Bind(null, null, SecondaryBindingCreator(this, 5).invoke() as DIBinding<*, *, *>)
                    Bind(null, null, SecondaryBindingCreator(this, 13).invoke() as DIBinding<*, *, *>)
                    Bind(null, null, SecondaryBindingCreator(this, 14).invoke() as DIBinding<*, *, *>)
                }
                // The registrations are side effects, so this branch yields Unit and not the
                // module.
                Unit
            }
            25 -> {
                with(p1 as NoArgBindingDI<*>) {
                    // SafeExecutor is resolved before AppsyncExecutor only because sender is
                    // written first. The constructor receives both by name, so reordering the
                    // named arguments changes the lookup order but not which parameter gets which
                    // object.
                    AppsyncRemoteSource(
                        sender = with(directDI) {
                            val typeToken = generic<SafeExecutor>()
                            Instance(typeToken, null) as SafeExecutor
                        },
                        appsyncExecutor = with(directDI) {
                            val typeToken = generic<AppsyncExecutor>()
                            Instance(typeToken, null) as AppsyncExecutor
                        }
                    )
                }
            }
        }
    }
}
