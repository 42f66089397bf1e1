/*
 * Holds the Kodein provider bodies and the module body in one class, choosing between them by the
 * id fixed at construction. Provider ids cast the receiver to ProviderContext, fetch each
 * dependency from its directDI cast to KodeinContainer, cast each result to the expected type and
 * return the new object. Id 0 alone reads GlobalKodein.di instead. Every unmatched id runs the
 * module body, which casts the receiver to KodeinContainerScope and registers bindings made by
 * BindingProvider2, BindingProvider and BindingFactory. The module body therefore runs while the
 * container is built, and the provider bodies run when the container asks for their type.
 */
package app.typetokens

import app.binding.BindingDefinition
import app.binding.ProviderContext
import org.kodein.di.DI.Builder as KodeinContainerScope
import org.kodein.di.DirectDI as KodeinContainer
import org.kodein.di.DI as FileTransfer
import app.global.GlobalKodein
import org.kodein.di.Instance
import app.driver2.GetDriverId
import app.driver2.EventBusHolder
import app.driver2.EventBusDelegate
import app.driver2.DutyStatusLabelHolder
import app.driver2.DutyStatusLabelsUseCase
import app.driver2.CurrentLocationUseCase
import app.driver2.RemoteDebugModeSync
import app.driver2.UnidentifiedEventSaver
import app.driver2.DriverStatusUseCase
import app.driver2.DriverStatusUpdater
import app.hos.service.EventBus
import app.hos.service.DataSourceHolder
import app.hos.service.HosEventService
import app.hos.service.ErrorEventFactory
import app.hos.service.OdometerReader
import app.hos.service.LocationProvider
import app.hos.service.DutySummaryCalculator
import app.hos.repository.HosEventRepository
import app.hos.repository.HosSyncCommentRepository
import app.hos.repository.ProfileRepository
import app.hos.repository.HosEventStore
import app.hos.repository.SettingsRepository
import app.hos.repository.DriverStatusRepository
import app.hos.CreateEventUseCase
import app.hos.EventSyncUseCase
import app.hos.HosEventCreator
import app.hos.AddSyncComment
import app.hos.CalculateWorkHours
import app.hos.EngineEventUseCase
import app.hos.GetHosEventList
import app.hos.GetLatestHosEvent
import app.hos.ErrorEventUseCase
import app.hos.HosEventSyncUseCase
import app.hos.HosEventEditor
import app.notification.UnidentifiedDriverNotifier
import app.notification.UnreadNotificationSender
import app.notification.NotificationListener
import app.service.BackgroundTaskController
import app.connection.LocalConnectionReconnect
import app.connection.sync.ConnectionManager
import app.connection.sync.SyncScheduler
import app.logging.ErrorReporter
import app.dependencies.CoreDependencies
import app.dependencies.ExtendedDependencies
import app.dependencies.UserIdGetter
import app.usecase.SettingsUseCase
import kotlin.jvm.internal.Lambda
import org.kodein.type.generic

// Kodein provider bodies and the module that registers the bindings, selected by id.
public class ModuleFactory(arity: Int, @JvmField public val id: Int) : Lambda<Any>(arity), Function1<Any, Any> {
	/**
	 * Dispatches on id. Ids 0 to 22 build one instance each from a ProviderContext receiver, and
	 * every other id runs the module body against a KodeinContainerScope receiver.
	 */
	override fun invoke(receiver: Any): Any {
		// when is used as a statement and every branch returns, so else is the fallback for any id
		// not listed. That includes 3, 5, 9, 10 and 12, which have no provider branch here;
		// calling one of those with a ProviderContext fails the cast to KodeinContainerScope.
		when (id) {
			// This branch ignores the receiver and reads the global container instead. The holder
			// can therefore be built before any scoped container exists, but it resolves its event
			// bus from the global one.
			0 -> {
				// The holder is created before its event bus is attached, so the delegate is wired
				// onto an existing object.
				val holder = EventBusHolder()
				// receiver is never read in this branch, so no cast can fail here.
				// delegatedProperties[0] picks the first entry of EventBusHolder's
				// delegated-property array, so the event bus is tied to whichever property sits
				// there.
				val di: FileTransfer = GlobalKodein.di
				// attaches the holder's event bus delegate, looked up in the global container
				di.Instance(generic<EventBus>(), null).provideDelegate(holder, EventBusHolder.delegatedProperties[0])
				// The holder returned is the same object the delegate was attached to above.
				return holder
			}
			1 -> {
				// Each lookup resolves from the context's direct container with a null tag, so
				// only untagged bindings are matched. A missing binding for any of these types
				// makes the whole provider fail.
				val scope = receiver as ProviderContext
				// The eight locals are fetched in the order of CoreDependencies' parameters, and
				// the constructor call lists them in that same order.
				val dataSourceHolder = (scope.directDI as KodeinContainer).Instance(generic<DataSourceHolder>(), null) as DataSourceHolder
				val createEventUseCase = (scope.directDI as KodeinContainer).Instance(generic<CreateEventUseCase>(), null) as CreateEventUseCase
				val profileRepository = (scope.directDI as KodeinContainer).Instance(generic<ProfileRepository>(), null) as ProfileRepository
				val hosEventService = (scope.directDI as KodeinContainer).Instance(generic<HosEventService>(), null) as HosEventService
				val getDriverId = (scope.directDI as KodeinContainer).Instance(generic<GetDriverId>(), null) as GetDriverId
				val errorReporter = (scope.directDI as KodeinContainer).Instance(generic<ErrorReporter>(), null) as ErrorReporter
				val errorEventFactory = (scope.directDI as KodeinContainer).Instance(generic<ErrorEventFactory>(), null) as ErrorEventFactory
				val eventBus = (scope.directDI as KodeinContainer).Instance(generic<EventBus>(), null) as EventBus
				return CoreDependencies(dataSourceHolder, createEventUseCase, profileRepository, hosEventService, getDriverId, errorReporter, errorEventFactory, eventBus)
			}
			2 -> {
				val scope = receiver as ProviderContext
				val hosEventRepository = (scope.directDI as KodeinContainer).Instance(generic<HosEventRepository>(), null) as HosEventRepository
				val getDriverId = (scope.directDI as KodeinContainer).Instance(generic<GetDriverId>(), null) as GetDriverId
				// EventSyncUseCase and GetHosEventList in id 11 are built from the same two
				// lookups in the same order, HosEventRepository then GetDriverId. Id 13 makes the
				// same two lookups but passes neither on.
				return EventSyncUseCase(hosEventRepository, getDriverId)
			}
			4 -> {
				val scope = receiver as ProviderContext
				// AddSyncComment is requested by no other branch here, so this provider is the
				// only one that fails if it is unbound.
				val hosEventRepository = (scope.directDI as KodeinContainer).Instance(generic<HosEventRepository>(), null) as HosEventRepository
				val addSyncComment = (scope.directDI as KodeinContainer).Instance(generic<AddSyncComment>(), null) as AddSyncComment
				val hosEventService = (scope.directDI as KodeinContainer).Instance(generic<HosEventService>(), null) as HosEventService
				val getDriverId = (scope.directDI as KodeinContainer).Instance(generic<GetDriverId>(), null) as GetDriverId
				// The four lookups above are still resolved even though CalculateWorkHours is
				// built without arguments. Each of those bindings must therefore exist, or this
				// provider fails before construction.
				return CalculateWorkHours()
			}
			6 -> {
				// Single-dependency providers cast scope.direct once and reuse it. The instance
				// they return is the same as in the per-lookup form used by the other branches.
				val container = (receiver as ProviderContext).directDI as KodeinContainer
				val eventBus = container.Instance(generic<EventBus>(), null) as EventBus
				// EventBusDelegate, UnreadNotificationSender in id 17 and NotificationListener in
				// id 21 all request the untagged EventBus from the context's container. Id 0 alone
				// takes it from GlobalKodein.di, so the two can differ if those containers bind
				// EventBus differently.
				return EventBusDelegate(eventBus)
			}
			7 -> {
				val container = (receiver as ProviderContext).directDI as KodeinContainer
				val profileRepository = container.Instance(generic<ProfileRepository>(), null) as ProfileRepository
				// This UserIdGetter is the one imported from app.dependencies, and it is built
				// from a ProfileRepository alone.
				return UserIdGetter(profileRepository)
			}
			8 -> {
				val scope = receiver as ProviderContext
				val profileRepository = (scope.directDI as KodeinContainer).Instance(generic<ProfileRepository>(), null) as ProfileRepository
				val createEventUseCase = (scope.directDI as KodeinContainer).Instance(generic<CreateEventUseCase>(), null) as CreateEventUseCase
				val dataSourceHolder = (scope.directDI as KodeinContainer).Instance(generic<DataSourceHolder>(), null) as DataSourceHolder
				val hosEventService = (scope.directDI as KodeinContainer).Instance(generic<HosEventService>(), null) as HosEventService
				val getDriverId = (scope.directDI as KodeinContainer).Instance(generic<GetDriverId>(), null) as GetDriverId
				val errorEventFactory = (scope.directDI as KodeinContainer).Instance(generic<ErrorEventFactory>(), null) as ErrorEventFactory
				val backgroundTaskController = (scope.directDI as KodeinContainer).Instance(generic<BackgroundTaskController>(), null) as BackgroundTaskController
				val unidentifiedDriverNotifier = (scope.directDI as KodeinContainer).Instance(generic<UnidentifiedDriverNotifier>(), null) as UnidentifiedDriverNotifier
				// ExtendedDependencies shares six types with CoreDependencies in id 1
				// (DataSourceHolder, CreateEventUseCase, ProfileRepository, HosEventService,
				// GetDriverId and ErrorEventFactory), but takes them in a different order. Its
				// argument list therefore cannot be copied from id 1.
				return ExtendedDependencies(profileRepository, createEventUseCase, dataSourceHolder, hosEventService, getDriverId, errorEventFactory, backgroundTaskController, unidentifiedDriverNotifier)
			}
			11 -> {
				val scope = receiver as ProviderContext
				val hosEventRepository = (scope.directDI as KodeinContainer).Instance(generic<HosEventRepository>(), null) as HosEventRepository
				val getDriverId = (scope.directDI as KodeinContainer).Instance(generic<GetDriverId>(), null) as GetDriverId
				return GetHosEventList(hosEventRepository, getDriverId)
			}
			13 -> {
				val scope = receiver as ProviderContext
				val hosEventRepository = (scope.directDI as KodeinContainer).Instance(generic<HosEventRepository>(), null) as HosEventRepository
				val getDriverId = (scope.directDI as KodeinContainer).Instance(generic<GetDriverId>(), null) as GetDriverId
				// The repository and driver-id lookups still run, so both bindings must be
				// resolvable even though the use case takes no arguments.
				return HosEventSyncUseCase()
			}
			14 -> {
				val container = (receiver as ProviderContext).directDI as KodeinContainer
				val currentLocationUseCase = container.Instance(generic<CurrentLocationUseCase>(), null) as CurrentLocationUseCase
				// CurrentLocationUseCase is requested only by this branch, and RemoteDebugModeSync
				// is built around it.
				return RemoteDebugModeSync(currentLocationUseCase)
			}
			15 -> {
				val container = (receiver as ProviderContext).directDI as KodeinContainer
				val repository = container.Instance(generic<SettingsRepository>(), null) as SettingsRepository
				// The settings repository must be bound even though SettingsUseCase is built
				// without it, because the lookup runs first.
				return SettingsUseCase()
			}
			16 -> {
				val container = (receiver as ProviderContext).directDI as KodeinContainer
				val localConnectionReconnect = container.Instance(generic<LocalConnectionReconnect>(), null) as LocalConnectionReconnect
				// LocalConnectionReconnect is looked up before construction, so an absent binding
				// makes this provider fail even though UnidentifiedEventSaver takes no arguments.
				return UnidentifiedEventSaver()
			}
			17 -> {
				val container = (receiver as ProviderContext).directDI as KodeinContainer
				val eventBus = container.Instance(generic<EventBus>(), null) as EventBus
				return UnreadNotificationSender(eventBus)
			}
			18 -> {
				val container = (receiver as ProviderContext).directDI as KodeinContainer
				val driverStatusRepository = container.Instance(generic<DriverStatusRepository>(), null) as DriverStatusRepository
				// DriverStatusRepository feeds both DriverStatusUseCase here and
				// DriverStatusUpdater in id 19, each through its own lookup.
				return DriverStatusUseCase(driverStatusRepository)
			}
			19 -> {
				val scope = receiver as ProviderContext
				val driverStatusRepository = (scope.directDI as KodeinContainer).Instance(generic<DriverStatusRepository>(), null) as DriverStatusRepository
				val hosEventService = (scope.directDI as KodeinContainer).Instance(generic<HosEventService>(), null) as HosEventService
				val createEventUseCase = (scope.directDI as KodeinContainer).Instance(generic<CreateEventUseCase>(), null) as CreateEventUseCase
				// ConnectionManager is resolved from the container here, and id 20 builds it from
				// its own three dependencies. The two providers are linked only through the
				// binding they share.
				val connectionManager = (scope.directDI as KodeinContainer).Instance(generic<ConnectionManager>(), null) as ConnectionManager
				return DriverStatusUpdater(driverStatusRepository, hosEventService, createEventUseCase, connectionManager)
			}
			20 -> {
				val scope = receiver as ProviderContext
				val dutySummaryCalculator = (scope.directDI as KodeinContainer).Instance(generic<DutySummaryCalculator>(), null) as DutySummaryCalculator
				val syncScheduler = (scope.directDI as KodeinContainer).Instance(generic<SyncScheduler>(), null) as SyncScheduler
				val getDriverId = (scope.directDI as KodeinContainer).Instance(generic<GetDriverId>(), null) as GetDriverId
				// The three arguments are passed positionally in the order they were fetched.
				// SyncScheduler is requested by no other branch in this class.
				return ConnectionManager(dutySummaryCalculator, syncScheduler, getDriverId)
			}
			21 -> {
				val container = (receiver as ProviderContext).directDI as KodeinContainer
				val eventBus = container.Instance(generic<EventBus>(), null) as EventBus
				// An event bus binding is still required, because the lookup runs before
				// NotificationListener is constructed without it.
				return NotificationListener()
			}
			22 -> {
				val scope = receiver as ProviderContext
				val hosEventRepository = (scope.directDI as KodeinContainer).Instance(generic<HosEventRepository>(), null) as HosEventRepository
				val createEventUseCase = (scope.directDI as KodeinContainer).Instance(generic<CreateEventUseCase>(), null) as CreateEventUseCase
				val hosEventService = (scope.directDI as KodeinContainer).Instance(generic<HosEventService>(), null) as HosEventService
				val getDriverId = (scope.directDI as KodeinContainer).Instance(generic<GetDriverId>(), null) as GetDriverId
				// The four lookups run in constructor order: repository, CreateEventUseCase,
				// HosEventService, GetDriverId. The last three also appear in ids 1, 4, 8 and 19,
				// in other orders.
				return HosEventEditor(hosEventRepository, createEventUseCase, hosEventService, getDriverId)
			}
			else -> {
				// Any id outside 0..22 is taken as the module body, so the receiver must then be
				// the container scope; a provider context here fails the cast with a
				// ClassCastException. The companion uses 23 for this branch.
				val builder = receiver as KodeinContainerScope
				// Bindings are added in this fixed order, with BindingProvider2, BindingProvider
				// and BindingFactory indices interleaved rather than sorted. Each index selects
				// one provider body in its class, so moving or dropping a line changes which
				// bindings the module holds.
				builder.Bind(null, null, BindingProvider2(builder, 17).invoke() as BindingDefinition)
				// The BindingProvider2 indices this module registers are 17 and 28 here, then 7 to
				// 26 without 17 below, so no BindingProvider2 index is bound twice.
				builder.Bind(null, null, BindingProvider2(builder, 28).invoke() as BindingDefinition)
				// BindingProvider 9 and 20 are registered here ahead of the rest of the
				// BindingProvider run, which resumes at 0 below and skips these two indices, so
				// each index is added only once.
				builder.Bind(null, null, BindingProvider(builder, 9).invoke() as BindingDefinition)
				// BindingFactory 1, 12, 16, 17 and 18 are registered early and skipped in the
				// later BindingFactory run from 0 to 15. Adding one of them again there would
				// register the same binding twice.
				builder.Bind(null, null, BindingFactory(builder, 12).invoke() as BindingDefinition)
				// The early BindingFactory lines actually add 12, 16 and 17. The later run adds 0,
				// 2, 3, 6 to 11 and 13 to 15, so 1, 4, 5 and 18 are not registered by this module.
				builder.Bind(null, null, BindingFactory(builder, 16).invoke() as BindingDefinition)
				builder.Bind(null, null, BindingFactory(builder, 17).invoke() as BindingDefinition)
				// The BindingProvider2 run from 7 to 29 skips 17 and 28, which were already added
				// at the top of the module.
				builder.Bind(null, null, BindingProvider2(builder, 7).invoke() as BindingDefinition)
				// Every creator is built around the same builder and invoked at once, and its
				// result is cast to BindingDefinition. A creator that returns anything else throws
				// ClassCastException, and the bindings already added by earlier lines stay in the
				// builder.
				builder.Bind(null, null, BindingProvider2(builder, 8).invoke() as BindingDefinition)
				builder.Bind(null, null, BindingProvider2(builder, 9).invoke() as BindingDefinition)
				builder.Bind(null, null, BindingProvider2(builder, 10).invoke() as BindingDefinition)
				builder.Bind(null, null, BindingProvider2(builder, 11).invoke() as BindingDefinition)
				builder.Bind(null, null, BindingProvider2(builder, 12).invoke() as BindingDefinition)
				builder.Bind(null, null, BindingProvider2(builder, 13).invoke() as BindingDefinition)
				builder.Bind(null, null, BindingProvider2(builder, 14).invoke() as BindingDefinition)
				builder.Bind(null, null, BindingProvider2(builder, 15).invoke() as BindingDefinition)
				builder.Bind(null, null, BindingProvider2(builder, 16).invoke() as BindingDefinition)
				builder.Bind(null, null, BindingProvider2(builder, 18).invoke() as BindingDefinition)
				builder.Bind(null, null, BindingProvider2(builder, 19).invoke() as BindingDefinition)
				builder.Bind(null, null, BindingProvider2(builder, 20).invoke() as BindingDefinition)
				builder.Bind(null, null, BindingProvider2(builder, 21).invoke() as BindingDefinition)
				builder.Bind(null, null, BindingProvider2(builder, 22).invoke() as BindingDefinition)
				builder.Bind(null, null, BindingProvider2(builder, 23).invoke() as BindingDefinition)
				builder.Bind(null, null, BindingProvider2(builder, 24).invoke() as BindingDefinition)
				builder.Bind(null, null, BindingProvider2(builder, 25).invoke() as BindingDefinition)
				builder.Bind(null, null, BindingProvider2(builder, 26).invoke() as BindingDefinition)
				// BindingProvider indices 0 to 29 are added here, except 9 and 20, which were
				// added earlier.
				builder.Bind(null, null, BindingProvider(builder, 3).invoke() as BindingDefinition)
				// The BindingProvider lines here add 3, 5, 14, 16, 19, 21, 25, 26 and 29. With 9
				// from above, these are the only BindingProvider indices the module registers, and
				// 20 is not among them.
				builder.Bind(null, null, BindingProvider(builder, 5).invoke() as BindingDefinition)
				builder.Bind(null, null, BindingProvider(builder, 14).invoke() as BindingDefinition)
				builder.Bind(null, null, BindingProvider(builder, 16).invoke() as BindingDefinition)
				builder.Bind(null, null, BindingProvider(builder, 19).invoke() as BindingDefinition)
				builder.Bind(null, null, BindingProvider(builder, 21).invoke() as BindingDefinition)
				builder.Bind(null, null, BindingProvider(builder, 25).invoke() as BindingDefinition)
				builder.Bind(null, null, BindingProvider(builder, 26).invoke() as BindingDefinition)
				builder.Bind(null, null, BindingProvider(builder, 29).invoke() as BindingDefinition)
				// BindingFactory indices 0 to 15 are added here, except 1 and 12, which were added
				// earlier.
				builder.Bind(null, null, BindingFactory(builder, 0).invoke() as BindingDefinition)
				builder.Bind(null, null, BindingFactory(builder, 2).invoke() as BindingDefinition)
				builder.Bind(null, null, BindingFactory(builder, 3).invoke() as BindingDefinition)
				builder.Bind(null, null, BindingFactory(builder, 6).invoke() as BindingDefinition)
				builder.Bind(null, null, BindingFactory(builder, 7).invoke() as BindingDefinition)
				builder.Bind(null, null, BindingFactory(builder, 8).invoke() as BindingDefinition)
				builder.Bind(null, null, BindingFactory(builder, 9).invoke() as BindingDefinition)
				builder.Bind(null, null, BindingFactory(builder, 10).invoke() as BindingDefinition)
				builder.Bind(null, null, BindingFactory(builder, 11).invoke() as BindingDefinition)
				builder.Bind(null, null, BindingFactory(builder, 13).invoke() as BindingDefinition)
				builder.Bind(null, null, BindingFactory(builder, 14).invoke() as BindingDefinition)
				builder.Bind(null, null, BindingFactory(builder, 15).invoke() as BindingDefinition)
				// The module branch returns Unit because it only registers bindings. The provider
				// branches return the built instance.
				return Unit
			}
		}
	}
	
}
