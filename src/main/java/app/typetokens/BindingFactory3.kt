/*
 * Maps an integer index to a Kodein singleton binding for one application type, letting a single
 * Function0 class serve as many per-type binding factories. On each invoke it reads the scope and
 * context type from the DI builder it holds. It then builds the bound type's token from a
 * TypeReference subclass, wraps that token with the raw class, and pairs it with the matching
 * creator from BindingCreators. Both fields are fixed at construction, so every call on one
 * instance yields a new binding object for the same type. An index with no branch fails only when
 * invoke runs, not when the factory is built.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens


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
import org.kodein.di.bindings.Singleton as ScopedBinding
import org.kodein.di.DI.Builder as ContainerBuilder
import org.kodein.type.JVMTypeToken
import org.kodein.type.GenericJVMTypeTokenDelegate as b_2
import org.kodein.type.typeToken

/**
 * Creates the binding for one of the registered types, selected by [index].
 */
class BindingFactory3(@JvmField val kodein: ContainerBuilder, @JvmField val index: Int) : Function0<Any> {
   /**
    * Builds a fresh binding on every call and caches nothing, so two calls with the same index
    * return two distinct Singleton objects. The scope and context type are read from the builder
    * at call time, so the binding sees the builder's values at that moment, not at construction.
    */
   override operator fun invoke(): Any {
      // Only the listed indices are handled, and the numbering has gaps. For example, index 9
      // yields the EngineStateMonitor binding, while 7 or 12 reach the else branch and throw
      // IllegalArgumentException with the message "binding 7 is not in the build".
      when (index) {
         5 -> {
            // Every branch repeats these same five steps. The creator is the lambda Kodein runs to
            // make the instance when the binding is resolved, and it is taken from BindingCreators
            // under the bound type's name.
            val creator = BindingCreators.refreshState
            // Passing the builder's scope through ties the singleton's lifetime to that scope
            // rather than to this factory.
            val scope = kodein.scope
            // superType yields the reflective Type for RefreshState. typeToken turns it into a
            // Kodein token, and the cast narrows it to JVMTypeToken, the form the delegate on the
            // next line accepts.
            val token = typeToken(RefreshStateTypeToken(0).superType) as JVMTypeToken<RefreshState>
            // Pairing the generic token with RefreshState::class.java gives Kodein both the full
            // generic type and the raw class. In every branch the token, the cast and the class
            // literal must all name the same type.
            val createdType = b_2(token, RefreshState::class.java)
            // The context type also comes from the builder, so bindings made here accept the
            // context the builder was configured with.
            val contextType = kodein.contextType
            // The arguments follow Singleton's constructor order: scope, context type,
            // explicitContext false, the created type, a null reference maker so the library
            // default applies, sync true so a first lookup creates the instance under a lock, then
            // the creator. Every branch repeats this exact call, so any change to these flags must
            // be made in each branch.
            return ScopedBinding(scope, contextType, false, createdType, null, true, creator)
         }
         6 -> {
            val creator = BindingCreators.syncHosEventMonitor
            val scope = kodein.scope
            val token = typeToken(SyncHosEventMonitorTypeToken(0).superType) as JVMTypeToken<SyncHosEventMonitor>
            val createdType = b_2(token, SyncHosEventMonitor::class.java)
            val contextType = kodein.contextType
            return ScopedBinding(scope, contextType, false, createdType, null, true, creator)
         }
         8 -> {
            val creator = BindingCreators.truckVinService
            val scope = kodein.scope
            val token = typeToken(TruckVinServiceTypeToken(0).superType) as JVMTypeToken<TruckVinService>
            val createdType = b_2(token, TruckVinService::class.java)
            val contextType = kodein.contextType
            return ScopedBinding(scope, contextType, false, createdType, null, true, creator)
         }
         9 -> {
            val creator = BindingCreators.engineStateMonitor
            val scope = kodein.scope
            val token = typeToken(EngineStateMonitorTypeToken(0).superType) as JVMTypeToken<EngineStateMonitor>
            val createdType = b_2(token, EngineStateMonitor::class.java)
            val contextType = kodein.contextType
            return ScopedBinding(scope, contextType, false, createdType, null, true, creator)
         }
         10 -> {
            val creator = BindingCreators.errorEventFactory
            val scope = kodein.scope
            val token = typeToken(ErrorEventFactoryTypeToken(0).superType) as JVMTypeToken<ErrorEventFactory>
            val createdType = b_2(token, ErrorEventFactory::class.java)
            val contextType = kodein.contextType
            return ScopedBinding(scope, contextType, false, createdType, null, true, creator)
         }
         11 -> {
            val creator = BindingCreators.odometerReader
            val scope = kodein.scope
            val token = typeToken(OdometerReaderTypeToken(0).superType) as JVMTypeToken<OdometerReader>
            val createdType = b_2(token, OdometerReader::class.java)
            val contextType = kodein.contextType
            return ScopedBinding(scope, contextType, false, createdType, null, true, creator)
         }
         15 -> {
            val creator = BindingCreators.hosEventSync
            val scope = kodein.scope
            val token = typeToken(HosEventSyncTypeToken(0).superType) as JVMTypeToken<HosEventSync>
            val createdType = b_2(token, HosEventSync::class.java)
            val contextType = kodein.contextType
            return ScopedBinding(scope, contextType, false, createdType, null, true, creator)
         }
         16 -> {
            val creator = BindingCreators.iftaService
            val scope = kodein.scope
            val token = typeToken(IftaServiceTypeToken(0).superType) as JVMTypeToken<IftaService>
            val createdType = b_2(token, IftaService::class.java)
            val contextType = kodein.contextType
            return ScopedBinding(scope, contextType, false, createdType, null, true, creator)
         }
         17 -> {
            val creator = BindingCreators.localSyncManager
            val scope = kodein.scope
            val token = typeToken(LocalSyncManagerTypeToken(0).superType) as JVMTypeToken<LocalSyncManager>
            val createdType = b_2(token, LocalSyncManager::class.java)
            val contextType = kodein.contextType
            return ScopedBinding(scope, contextType, false, createdType, null, true, creator)
         }
         20 -> {
            val creator = BindingCreators.eventBus
            val scope = kodein.scope
            val token = typeToken(EventBusTypeToken(0).superType) as JVMTypeToken<EventBus>
            val createdType = b_2(token, EventBus::class.java)
            val contextType = kodein.contextType
            return ScopedBinding(scope, contextType, false, createdType, null, true, creator)
         }
         22 -> {
            val creator = BindingCreators.certDayRepository
            val scope = kodein.scope
            // This branch takes its token from TypeTokenCapture11 rather than a class named after
            // the bound type. Its superType must still be CertDayRepository for the token, cast
            // and raw class to agree.
            val token = typeToken(TypeTokenCapture11(0).superType) as JVMTypeToken<CertDayRepository>
            val createdType = b_2(token, CertDayRepository::class.java)
            val contextType = kodein.contextType
            return ScopedBinding(scope, contextType, false, createdType, null, true, creator)
         }
         23 -> {
            val creator = BindingCreators.iftaRepository
            val scope = kodein.scope
            val token = typeToken(IftaRepositoryTypeToken(0).superType) as JVMTypeToken<IftaRepository>
            val createdType = b_2(token, IftaRepository::class.java)
            val contextType = kodein.contextType
            return ScopedBinding(scope, contextType, false, createdType, null, true, creator)
         }
         24 -> {
            val creator = BindingCreators.iftaRemoteSource
            val scope = kodein.scope
            val token = typeToken(IftaRemoteSourceTypeToken(0).superType) as JVMTypeToken<IftaRemoteSource>
            val createdType = b_2(token, IftaRemoteSource::class.java)
            val contextType = kodein.contextType
            return ScopedBinding(scope, contextType, false, createdType, null, true, creator)
         }
         25 -> {
            val creator = BindingCreators.localDeviceStateRepository
            val scope = kodein.scope
            val token = typeToken(LocalDeviceStateRepositoryTypeToken(0).superType) as JVMTypeToken<LocalDeviceStateRepository>
            val createdType = b_2(token, LocalDeviceStateRepository::class.java)
            val contextType = kodein.contextType
            return ScopedBinding(scope, contextType, false, createdType, null, true, creator)
         }
         28 -> {
            val creator = BindingCreators.userRepository
            val scope = kodein.scope
            // TypeCaptureQ3 is built with its no-argument constructor, unlike the other branches.
            // Its superType still has to be UserRepository to match the cast and the raw class.
            val token = typeToken(TypeCaptureQ3().superType) as JVMTypeToken<UserRepository>
            val createdType = b_2(token, UserRepository::class.java)
            val contextType = kodein.contextType
            return ScopedBinding(scope, contextType, false, createdType, null, true, creator)
         }
         else -> throw IllegalArgumentException("binding $index is not in the build")
      }
   }
}
