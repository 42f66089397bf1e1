/*
 * Resolves and builds dependencies for a Kodein container, with one class standing in for many
 * one-argument lambdas that differ only in the `id` fixed at construction. For ids 3, 5, 9, 10 and
 * 12, `invoke` treats its argument as a `ProviderContext`, pulls each constructor argument from
 * that context's `directDI`, and returns a new use case or holder. Any other id treats the
 * argument as a `DI.Builder`, registers a fixed sequence of binding definitions on it, and returns
 * `Unit`. The companion keeps ready-made instances, so callers pick a body by choosing a field,
 * and the only state an instance holds is its `id`.
 */
package app.typetokens

import app.binding.BindingDefinition
import app.binding.ProviderContext
import org.kodein.di.DirectDI as KodeinContainer
import app.driver2.GetDriverId
import app.driver2.DutyStatusLabelHolder
import app.driver2.DutyStatusLabelsUseCase
import app.hos.service.ErrorEventFactory
import app.hos.service.OdometerReader
import app.hos.service.LocationProvider
import app.hos.repository.HosEventRepository
import app.hos.repository.ProfileRepository as HosEventStore
import app.hos.CreateEventUseCase
import app.hos.HosEventCreator
import app.hos.EngineEventUseCase
import app.hos.ErrorEventUseCase
import org.kodein.type.generic
import org.kodein.di.DI.Builder as KodeinContainerScope
import kotlin.jvm.internal.Lambda

// Kodein provider bodies and the module that registers the bindings, selected by id.
public class ModuleFactory(arity: Int, @JvmField public val id: Int) : Lambda<Any>(arity), Function1<Any, Any> {
	/**
	 * The runtime type of `receiver` depends on `id`: a `ProviderContext` for the five provider
	 * branches, a `DI.Builder` otherwise, and a mismatch throws `ClassCastException` at the first
	 * cast.
	 */
	override fun invoke(receiver: Any): Any {
		when (id) {
			3 -> {
				val scope = receiver as ProviderContext
				// Each lookup passes a null tag, so it resolves the untagged binding for that
				// type, and a type with no such binding fails here, before any object is built.
				val createEventUseCase = (scope.directDI as KodeinContainer).Instance(generic<CreateEventUseCase>(), null) as CreateEventUseCase
				val locationProvider = (scope.directDI as KodeinContainer).Instance(generic<LocationProvider>(), null) as LocationProvider
				val odometerReader = (scope.directDI as KodeinContainer).Instance(generic<OdometerReader>(), null) as OdometerReader
				val getDriverId = (scope.directDI as KodeinContainer).Instance(generic<GetDriverId>(), null) as GetDriverId
				val errorEventFactory = (scope.directDI as KodeinContainer).Instance(generic<ErrorEventFactory>(), null) as ErrorEventFactory
				// The arguments are fetched in a different order from the one the constructor
				// takes them in; only the argument order on this line decides which value fills
				// which parameter.
				return HosEventCreator(createEventUseCase, errorEventFactory, locationProvider, getDriverId, odometerReader)
			}
			5 -> {
				val scope = receiver as ProviderContext
				val hosEventRepository = (scope.directDI as KodeinContainer).Instance(generic<HosEventRepository>(), null) as HosEventRepository
				val getDriverId = (scope.directDI as KodeinContainer).Instance(generic<GetDriverId>(), null) as GetDriverId
				return EngineEventUseCase(hosEventRepository, getDriverId)
			}
			9 -> {
				// The container is cast once and kept in a local, so the single lookup below needs
				// no repeated cast.
				val container = (receiver as ProviderContext).directDI as KodeinContainer
				val hosEventStore = container.Instance(generic<HosEventStore>(), null) as HosEventStore
				return DutyStatusLabelHolder(hosEventStore)
			}
			10 -> {
				val container = (receiver as ProviderContext).directDI as KodeinContainer
				val hosEventStore = container.Instance(generic<HosEventStore>(), null) as HosEventStore
				return DutyStatusLabelsUseCase(hosEventStore)
			}
			12 -> {
				val scope = receiver as ProviderContext
				val hosEventRepository = (scope.directDI as KodeinContainer).Instance(generic<HosEventRepository>(), null) as HosEventRepository
				val createEventUseCase = (scope.directDI as KodeinContainer).Instance(generic<CreateEventUseCase>(), null) as CreateEventUseCase
				val getDriverId = (scope.directDI as KodeinContainer).Instance(generic<GetDriverId>(), null) as GetDriverId
				val errorEventFactory = (scope.directDI as KodeinContainer).Instance(generic<ErrorEventFactory>(), null) as ErrorEventFactory
				return ErrorEventUseCase(hosEventRepository, createEventUseCase, errorEventFactory, getDriverId)
			}
			else -> {
				// Each `Bind` call takes the definition from a helper function object keyed by the
				// same builder and an id, and passes null for both the tag and the override flag,
				// so every definition is registered untagged with the builder's default override
				// handling.
				val builder = receiver as KodeinContainerScope
				// Registration follows line order; in Kodein, binding the same type twice with the
				// same tag is rejected unless the builder allows overriding, so this sequence is
				// also where any such clash shows up.
				builder.Bind(null, null, BindingProvider(builder, 20).invoke() as BindingDefinition)
				builder.Bind(null, null, BindingFactory(builder, 1).invoke() as BindingDefinition)
				// `BindingProvider2`, `BindingFactory` and `BindingProvider` have separate id
				// spaces, so id 27 here and id 27 for `BindingProvider` further down select
				// different helpers.
				builder.Bind(null, null, BindingProvider2(builder, 27).invoke() as BindingDefinition)
				builder.Bind(null, null, BindingProvider2(builder, 29).invoke() as BindingDefinition)
				builder.Bind(null, null, BindingProvider(builder, 0).invoke() as BindingDefinition)
				builder.Bind(null, null, BindingProvider(builder, 1).invoke() as BindingDefinition)
				builder.Bind(null, null, BindingProvider(builder, 2).invoke() as BindingDefinition)
				builder.Bind(null, null, BindingProvider(builder, 4).invoke() as BindingDefinition)
				builder.Bind(null, null, BindingProvider(builder, 6).invoke() as BindingDefinition)
				builder.Bind(null, null, BindingProvider(builder, 7).invoke() as BindingDefinition)
				builder.Bind(null, null, BindingProvider(builder, 8).invoke() as BindingDefinition)
				builder.Bind(null, null, BindingProvider(builder, 10).invoke() as BindingDefinition)
				builder.Bind(null, null, BindingProvider(builder, 11).invoke() as BindingDefinition)
				builder.Bind(null, null, BindingProvider(builder, 12).invoke() as BindingDefinition)
				builder.Bind(null, null, BindingProvider(builder, 13).invoke() as BindingDefinition)
				builder.Bind(null, null, BindingProvider(builder, 15).invoke() as BindingDefinition)
				builder.Bind(null, null, BindingProvider(builder, 17).invoke() as BindingDefinition)
				builder.Bind(null, null, BindingProvider(builder, 18).invoke() as BindingDefinition)
				builder.Bind(null, null, BindingProvider(builder, 22).invoke() as BindingDefinition)
				builder.Bind(null, null, BindingProvider(builder, 23).invoke() as BindingDefinition)
				builder.Bind(null, null, BindingProvider(builder, 24).invoke() as BindingDefinition)
				builder.Bind(null, null, BindingFactory(builder, 18).invoke() as BindingDefinition)
				builder.Bind(null, null, BindingProvider(builder, 27).invoke() as BindingDefinition)
				builder.Bind(null, null, BindingProvider(builder, 28).invoke() as BindingDefinition)
				builder.Bind(null, null, BindingFactory(builder, 4).invoke() as BindingDefinition)
				builder.Bind(null, null, BindingFactory(builder, 5).invoke() as BindingDefinition)
				// A module body has no result, so the branch returns `Unit` to satisfy the `Any`
				// return type.
				return Unit
			}
		}
	}
	
	public companion object {
		@JvmField
		public val eventBusHolderProvider: ModuleFactory = ModuleFactory(1, 0)
		
		@JvmField
		public val coreDependenciesProvider: ModuleFactory = ModuleFactory(1, 1)
		
		@JvmField
		public val eventSyncUseCaseProvider: ModuleFactory = ModuleFactory(1, 2)
		
		/**
		 * With id 3, `invoke` resolves five dependencies and returns a `HosEventCreator`.
		 */
		@JvmField
		public val hosEventCreatorProvider: ModuleFactory = ModuleFactory(1, 3)
		
		@JvmField
		public val calculateWorkHoursProvider: ModuleFactory = ModuleFactory(1, 4)
		
		/**
		 * With id 5, `invoke` returns an `EngineEventUseCase` built from the HOS event repository
		 * and `GetDriverId`.
		 */
		@JvmField
		public val engineEventUseCaseProvider: ModuleFactory = ModuleFactory(1, 5)
		
		@JvmField
		public val eventBusDelegateProvider: ModuleFactory = ModuleFactory(1, 6)
		
		@JvmField
		public val userIdGetterProvider: ModuleFactory = ModuleFactory(1, 7)
		
		@JvmField
		public val extendedDependenciesProvider: ModuleFactory = ModuleFactory(1, 8)
		
		/**
		 * Ids 9 and 10 both take the same `ProfileRepository` binding and wrap it in different
		 * classes.
		 */
		@JvmField
		public val dutyStatusLabelHolderProvider: ModuleFactory = ModuleFactory(1, 9)
		
		@JvmField
		public val dutyStatusLabelsUseCaseProvider: ModuleFactory = ModuleFactory(1, 10)
		
		@JvmField
		public val getHosEventListProvider: ModuleFactory = ModuleFactory(1, 11)
		
		/**
		 * With id 12, `invoke` resolves four dependencies and returns an `ErrorEventUseCase`.
		 */
		@JvmField
		public val errorEventUseCaseProvider: ModuleFactory = ModuleFactory(1, 12)
		
		@JvmField
		public val hosEventSyncUseCaseProvider: ModuleFactory = ModuleFactory(1, 13)
		
		@JvmField
		public val remoteDebugModeSyncProvider: ModuleFactory = ModuleFactory(1, 14)
		
		@JvmField
		public val settingsUseCaseProvider: ModuleFactory = ModuleFactory(1, 15)
		
		@JvmField
		public val unidentifiedEventSaverProvider: ModuleFactory = ModuleFactory(1, 16)
		
		@JvmField
		public val unreadNotificationSenderProvider: ModuleFactory = ModuleFactory(1, 17)
		
		@JvmField
		public val driverStatusUseCaseProvider: ModuleFactory = ModuleFactory(1, 18)
		
		@JvmField
		public val driverStatusUpdaterProvider: ModuleFactory = ModuleFactory(1, 19)
		
		@JvmField
		public val connectionManagerProvider: ModuleFactory = ModuleFactory(1, 20)
		
		@JvmField
		public val notificationListenerProvider: ModuleFactory = ModuleFactory(1, 21)
		
		@JvmField
		public val hosEventEditorProvider: ModuleFactory = ModuleFactory(1, 22)
		
		/**
		 * Id 23 matches none of the provider branches, so invoking this instance on a `DI.Builder`
		 * runs the registration sequence.
		 */
		@JvmField
		public val module: ModuleFactory = ModuleFactory(1, 23)
	}
}
