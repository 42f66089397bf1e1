/*
 * Builds objects for a Kodein dependency graph, with one function class whose caseIndex picks the
 * constructor to run. For most cases, invoke casts its argument to NoArgBindingDI, fetches each
 * constructor argument from directDI by type token and builds the object. Cases 13 and 22 ignore
 * the argument. Case 23 instead takes a DI.Builder and registers a fixed list of bindings produced
 * by BindingCreator and SecondaryBindingCreator. The companion holds one shared instance for each
 * index from 0 to 29, and indices with no branch of their own fall through to the else branch.
 */
package app.typetokens

import app.appsync.AppsyncExecutor
import app.connection.sync.EngineStateMonitor
import app.connection.sync.IftaService
import app.connection.sync.LocalSyncManager
import app.connection.sync.SyncHosEventMonitor
import app.connection.sync.TruckVinService
import app.data.CertDayRepository
import app.data.UserRepository as DataRepository
import app.data.HosEventRepository
import app.data.IftaRepository
import app.data.LocalDeviceStateRepository
import app.driver2.CheckTruckVin
import app.driver2.LocalDeviceStateSaver as DriverSyncService
import app.driver2.UnidentifiedEventSaver
import app.executor.SafeExecutor
import app.hos.EngineEventUseCase
import app.hos.HosEventCreator
import app.hos.LoadSyncComment
import app.hos.OdometerEventUseCase
import app.hos.service.ErrorEventFactory
import app.hos.service.EventBus
import app.hos.service.HosEventSync
import app.hos.service.OdometerReader
import app.hos.service.RefreshState
import app.ifta.SaveIFTAData
import app.network.HosSyncRepository
import app.network.IftaRemoteSource
import kotlinx.coroutines.CoroutineScope as AlertRepository
import kotlinx.coroutines.CoroutineDispatcher as AlertService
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
     * The when on caseIndex decides both the type of p1 that is expected and the type of the
     * returned value. A wrong p1 type fails at the cast with a ClassCastException before any
     * dependency is looked up. For example, bindingCase3.invoke(ctx) has no branch for 3, so it
     * builds a LocalDeviceStateRepository.
     */
    override fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            // Builds a RefreshState from an OdometerEventUseCase and a coroutine scope; named
            // arguments are evaluated in source order, so the use case is resolved first.
            8 -> {
                with(p1 as NoArgBindingDI<*>) {
                    RefreshState(
                        createIntermediate = with(directDI) {
                            // generic<T>() keeps the full generic type in the token, so the lookup
                            // matches the exact bound type rather than an erased class.
                            val typeToken = generic<OdometerEventUseCase>()
                            Instance(typeToken, null) as OdometerEventUseCase
                        },
                        scope = with(directDI) {
                            // AlertRepository is an import alias for
                            // kotlinx.coroutines.CoroutineScope, so this resolves whatever
                            // CoroutineScope the container binds, not a repository.
                            val typeToken = generic<AlertRepository>()
                            Instance(typeToken, null) as AlertRepository
                        }
                    )
                }
            }
            // Builds a SyncHosEventMonitor from the EventBus, the coroutine scope and a
            // HosEventSync, which case 10 of this same class can build.
            9 -> {
                with(p1 as NoArgBindingDI<*>) {
                    SyncHosEventMonitor(
                        eventBus = with(directDI) {
                            val typeToken = generic<EventBus>()
                            Instance(typeToken, null) as EventBus
                        },
                        scope = with(directDI) {
                            val typeToken = generic<AlertRepository>()
                            Instance(typeToken, null) as AlertRepository
                        },
                        syncService = with(directDI) {
                            // If the container holds no HosEventSync binding, the lookup throws
                            // here, after EventBus and the scope were already resolved, and no
                            // monitor is built.
                            val typeToken = generic<HosEventSync>()
                            Instance(typeToken, null) as HosEventSync
                        }
                    )
                }
            }
            // Builds HosEventSync from the local HosEventRepository, the network
            // HosSyncRepository, a LoadSyncComment and the coroutine scope.
            10 -> {
                with(p1 as NoArgBindingDI<*>) {
                    HosEventSync(
                        hosEventDBSource = with(directDI) {
                            val typeToken = generic<HosEventRepository>()
                            Instance(typeToken, null) as HosEventRepository
                        },
                        hosEventApiSource = with(directDI) {
                            val typeToken = generic<HosSyncRepository>()
                            Instance(typeToken, null) as HosSyncRepository
                        },
                        syncAllComment = with(directDI) {
                            val typeToken = generic<LoadSyncComment>()
                            Instance(typeToken, null) as LoadSyncComment
                        },
                        scope = with(directDI) {
                            val typeToken = generic<AlertRepository>()
                            Instance(typeToken, null) as AlertRepository
                        }
                    )
                }
            }
            // Builds a TruckVinService from the EventBus, a CheckTruckVin and the scope; the
            // argument order inside the constructor call is the order of resolution.
            11 -> {
                with(p1 as NoArgBindingDI<*>) {
                    TruckVinService(
                        eventBus = with(directDI) {
                            val typeToken = generic<EventBus>()
                            Instance(typeToken, null) as EventBus
                        },
                        checkTruckVIN = with(directDI) {
                            val typeToken = generic<CheckTruckVin>()
                            Instance(typeToken, null) as CheckTruckVin
                        },
                        scope = with(directDI) {
                            val typeToken = generic<AlertRepository>()
                            Instance(typeToken, null) as AlertRepository
                        }
                    )
                }
            }
            // Builds an EngineStateMonitor; the engine state is read through EngineEventUseCase
            // and updated through HosEventCreator, both resolved from the same container.
            12 -> {
                with(p1 as NoArgBindingDI<*>) {
                    EngineStateMonitor(
                        eventBus = with(directDI) {
                            val typeToken = generic<EventBus>()
                            Instance(typeToken, null) as EventBus
                        },
                        scope = with(directDI) {
                            val typeToken = generic<AlertRepository>()
                            Instance(typeToken, null) as AlertRepository
                        },
                        getEngineState = with(directDI) {
                            // Each with(directDI) block is an expression whose last line becomes
                            // the named argument, so the cast result is what the constructor
                            // receives.
                            val typeToken = generic<EngineEventUseCase>()
                            Instance(typeToken, null) as EngineEventUseCase
                        },
                        updateEngineState = with(directDI) {
                            val typeToken = generic<HosEventCreator>()
                            Instance(typeToken, null) as HosEventCreator
                        }
                    )
                }
            }
            // Returns the ErrorEventFactory object itself. p1 is never cast or read here, so any
            // argument, null included, gives the same value.
            13 -> {
                ErrorEventFactory
            }
            // Builds an OdometerReader whose only dependency is the EventBus.
            14 -> {
                with(p1 as NoArgBindingDI<*>) {
                    OdometerReader(
                        eventBus = with(directDI) {
                            val typeToken = generic<EventBus>()
                            Instance(typeToken, null) as EventBus
                        }
                    )
                }
            }
            // Builds an IftaService; besides the scope it takes a dispatcher resolved through the
            // AlertService alias, which is kotlinx.coroutines.CoroutineDispatcher.
            18 -> {
                with(p1 as NoArgBindingDI<*>) {
                    IftaService(
                        scope = with(directDI) {
                            val typeToken = generic<AlertRepository>()
                            Instance(typeToken, null) as AlertRepository
                        },
                        dispatcher = with(directDI) {
                            // The dispatcher lookup is a separate type token from the scope, so
                            // the container needs both a CoroutineScope and a CoroutineDispatcher
                            // binding for this case to succeed.
                            val typeToken = generic<AlertService>()
                            Instance(typeToken, null) as AlertService
                        },
                        eventBus = with(directDI) {
                            val typeToken = generic<EventBus>()
                            Instance(typeToken, null) as EventBus
                        },
                        saveIFTAData = with(directDI) {
                            val typeToken = generic<SaveIFTAData>()
                            Instance(typeToken, null) as SaveIFTAData
                        }
                    )
                }
            }
            // Builds a LocalSyncManager from the scope, the dispatcher, the EventBus and two
            // savers for stored local device state.
            19 -> {
                with(p1 as NoArgBindingDI<*>) {
                    LocalSyncManager(
                        scope = with(directDI) {
                            val typeToken = generic<AlertRepository>()
                            Instance(typeToken, null) as AlertRepository
                        },
                        dispatcher = with(directDI) {
                            val typeToken = generic<AlertService>()
                            Instance(typeToken, null) as AlertService
                        },
                        eventBus = with(directDI) {
                            val typeToken = generic<EventBus>()
                            Instance(typeToken, null) as EventBus
                        },
                        saveStoredLocalDeviceState = with(directDI) {
                            // DriverSyncService is an import alias for
                            // app.driver2.LocalDeviceStateSaver, so the token names that type.
                            val typeToken = generic<DriverSyncService>()
                            Instance(typeToken, null) as DriverSyncService
                        },
                        handleStoredLocalDeviceStateEvents = with(directDI) {
                            // The UnidentifiedEventSaver is passed as
                            // handleStoredLocalDeviceStateEvents; it is the fifth and last lookup
                            // of this case.
                            val typeToken = generic<UnidentifiedEventSaver>()
                            Instance(typeToken, null) as UnidentifiedEventSaver
                        }
                    )
                }
            }
            // Constructs a new EventBus on every call and never reads p1, so any sharing of one
            // bus depends on how the binding that invokes this case caches its result.
            22 -> {
                EventBus()
            }
            // This branch fills a module rather than building a component. p1 is cast to DI.Builder
            // instead of NoArgBindingDI<*>, so handing it a NoArgBindingDI<*> throws.
            23 -> {
                // Registers every binding of the module, without overrides.
                with(p1 as DI.Builder) {
                    // Every entry passes null as tag and overrides, matching the comment above
                    // the block.
                    Bind(null, null, BindingCreator(this, 15).invoke() as DIBinding<*, *, *>)
                    // The calls run top to bottom, so bindings are registered in exactly the
                    // listed order. Every creator receives this same builder as its first
                    // argument.
                    Bind(null, null, BindingCreator(this, 5).invoke() as DIBinding<*, *, *>)
                    Bind(null, null, BindingCreator(this, 6).invoke() as DIBinding<*, *, *>)
                    Bind(null, null, BindingCreator(this, 8).invoke() as DIBinding<*, *, *>)
                    Bind(null, null, BindingCreator(this, 9).invoke() as DIBinding<*, *, *>)
                    Bind(null, null, BindingCreator(this, 10).invoke() as DIBinding<*, *, *>)
                    Bind(null, null, BindingCreator(this, 11).invoke() as DIBinding<*, *, *>)
                    Bind(null, null, BindingCreator(this, 16).invoke() as DIBinding<*, *, *>)
                    Bind(null, null, BindingCreator(this, 17).invoke() as DIBinding<*, *, *>)
                    Bind(null, null, BindingCreator(this, 20).invoke() as DIBinding<*, *, *>)
                    Bind(null, null, BindingCreator(this, 22).invoke() as DIBinding<*, *, *>)
                    Bind(null, null, BindingCreator(this, 23).invoke() as DIBinding<*, *, *>)
                    Bind(null, null, BindingCreator(this, 24).invoke() as DIBinding<*, *, *>)
                    Bind(null, null, BindingCreator(this, 25).invoke() as DIBinding<*, *, *>)
                    Bind(null, null, BindingCreator(this, 28).invoke() as DIBinding<*, *, *>)
                    // From here the entries come from SecondaryBindingCreator. Its indices are
                    // separate from BindingCreator's, so the same number in both lists, such as
                    // 16, names two different creators.
                    Bind(null, null, SecondaryBindingCreator(this, 0).invoke() as DIBinding<*, *, *>)
                    Bind(null, null, SecondaryBindingCreator(this, 7).invoke() as DIBinding<*, *, *>)
                    Bind(null, null, SecondaryBindingCreator(this, 16).invoke() as DIBinding<*, *, *>)
                    Bind(null, null, SecondaryBindingCreator(this, 17).invoke() as DIBinding<*, *, *>)
                    Bind(null, null, SecondaryBindingCreator(this, 18).invoke() as DIBinding<*, *, *>)
                    Bind(null, null, SecondaryBindingCreator(this, 19).invoke() as DIBinding<*, *, *>)
                    Bind(null, null, SecondaryBindingCreator(this, 20).invoke() as DIBinding<*, *, *>)
                    // Indices 4 and 6 come after 20 in this list, so registration order does not
                    // follow numeric order.
                    Bind(null, null, SecondaryBindingCreator(this, 4).invoke() as DIBinding<*, *, *>)
                    Bind(null, null, SecondaryBindingCreator(this, 6).invoke() as DIBinding<*, *, *>)
                    Bind(null, null, SecondaryBindingCreator(this, 8).invoke() as DIBinding<*, *, *>)
                    Bind(null, null, SecondaryBindingCreator(this, 9).invoke() as DIBinding<*, *, *>)
                    Bind(null, null, SecondaryBindingCreator(this, 10).invoke() as DIBinding<*, *, *>)
                    Bind(null, null, SecondaryBindingCreator(this, 11).invoke() as DIBinding<*, *, *>)
                    Bind(null, null, SecondaryBindingCreator(this, 12).invoke() as DIBinding<*, *, *>)
                }
                // The branch yields Unit because its work is the registrations made on the
                // builder, not a built component.
                Unit
            }
            // DataRepository is an import alias for app.data.UserRepository; like cases 26, 27 and
            // else, it takes only a SafeExecutor.
            24 -> {
                with(p1 as NoArgBindingDI<*>) {
                    DataRepository(
                        safeExecute = with(directDI) {
                            val typeToken = generic<SafeExecutor>()
                            Instance(typeToken, null) as SafeExecutor
                        }
                    )
                }
            }
            // Builds a CertDayRepository around the shared SafeExecutor.
            26 -> {
                with(p1 as NoArgBindingDI<*>) {
                    CertDayRepository(
                        safeExecute = with(directDI) {
                            val typeToken = generic<SafeExecutor>()
                            Instance(typeToken, null) as SafeExecutor
                        }
                    )
                }
            }
            // Builds an IftaRepository around the shared SafeExecutor.
            27 -> {
                with(p1 as NoArgBindingDI<*>) {
                    IftaRepository(
                        safeExecute = with(directDI) {
                            val typeToken = generic<SafeExecutor>()
                            Instance(typeToken, null) as SafeExecutor
                        }
                    )
                }
            }
            // Builds an IftaRemoteSource that needs both an AppsyncExecutor and a SafeExecutor. A
            // missing binding for either one makes the whole call throw.
            28 -> {
                with(p1 as NoArgBindingDI<*>) {
                    IftaRemoteSource(
                        appsyncClient = with(directDI) {
                            val typeToken = generic<AppsyncExecutor>()
                            Instance(typeToken, null) as AppsyncExecutor
                        },
                        safeExecute = with(directDI) {
                            val typeToken = generic<SafeExecutor>()
                            Instance(typeToken, null) as SafeExecutor
                        }
                    )
                }
            }
            else -> {
                // This branch catches every index not matched above: 0 to 7, 15 to 17, 20, 21, 25
                // and 29, and also any value outside 0 to 29. All of them build a
                // LocalDeviceStateRepository.
                with(p1 as NoArgBindingDI<*>) {
                    LocalDeviceStateRepository(
                        safeExecute = with(directDI) {
                            val typeToken = generic<SafeExecutor>()
                            Instance(typeToken, null) as SafeExecutor
                        }
                    )
                }
            }
        }
    }

    companion object {
        /**
         * bindingCase0 has no branch of its own, so invoking it runs the else branch.
         */
        @JvmField
        val bindingCase0 =
            ComponentBindingFactory(1, 0)

        @JvmField
        val bindingCase1 =
            ComponentBindingFactory(1, 1)

        @JvmField
        val bindingCase2 =
            ComponentBindingFactory(1, 2)

        @JvmField
        val bindingCase3 =
            ComponentBindingFactory(1, 3)

        @JvmField
        val bindingCase4 =
            ComponentBindingFactory(1, 4)

        @JvmField
        val bindingCase5 =
            ComponentBindingFactory(1, 5)

        @JvmField
        val bindingCase6 =
            ComponentBindingFactory(1, 6)

        @JvmField
        val bindingCase7 =
            ComponentBindingFactory(1, 7)

        @JvmField
        val bindingCase8 =
            ComponentBindingFactory(1, 8)

        @JvmField
        val bindingCase9 =
            ComponentBindingFactory(1, 9)

        @JvmField
        val bindingCase10 =
            ComponentBindingFactory(1, 10)

        @JvmField
        val bindingCase11 =
            ComponentBindingFactory(1, 11)

        @JvmField
        val bindingCase12 =
            ComponentBindingFactory(1, 12)

        /**
         * bindingCase13 always returns the ErrorEventFactory object, whatever argument it gets.
         */
        @JvmField
        val bindingCase13 =
            ComponentBindingFactory(1, 13)

        @JvmField
        val bindingCase14 =
            ComponentBindingFactory(1, 14)

        @JvmField
        val bindingCase15 =
            ComponentBindingFactory(1, 15)

        @JvmField
        val bindingCase16 =
            ComponentBindingFactory(1, 16)

        @JvmField
        val bindingCase17 =
            ComponentBindingFactory(1, 17)

        @JvmField
        val bindingCase18 =
            ComponentBindingFactory(1, 18)

        @JvmField
        val bindingCase19 =
            ComponentBindingFactory(1, 19)

        @JvmField
        val bindingCase20 =
            ComponentBindingFactory(1, 20)

        @JvmField
        val bindingCase21 =
            ComponentBindingFactory(1, 21)

        /**
         * bindingCase22 returns a fresh EventBus on each invocation.
         */
        @JvmField
        val bindingCase22 =
            ComponentBindingFactory(1, 22)

        /**
         * bindingCase23 must be invoked with a DI.Builder, not a NoArgBindingDI, and returns Unit
         * after registering its bindings.
         */
        @JvmField
        val bindingCase23 =
            ComponentBindingFactory(1, 23)

        @JvmField
        val bindingCase24 =
            ComponentBindingFactory(1, 24)

        @JvmField
        val bindingCase25 =
            ComponentBindingFactory(1, 25)

        @JvmField
        val bindingCase26 =
            ComponentBindingFactory(1, 26)

        @JvmField
        val bindingCase27 =
            ComponentBindingFactory(1, 27)

        @JvmField
        val bindingCase28 =
            ComponentBindingFactory(1, 28)

        /**
         * bindingCase29 is the highest index held here, and it also falls through to the else
         * branch.
         */
        @JvmField
        val bindingCase29 =
            ComponentBindingFactory(1, 29)
    }
}
