/*
 * Maps an integer index to one Kodein binding for a fixed service type and returns it from a
 * zero-argument function. Most indexes build a scoped Singleton from the builder's scope and
 * context type, together with a creator from BindingCreators or ExtraBindingCreators. Index 7
 * alone builds an unscoped Provider with a creator from ProviderCreators. Every branch reads its
 * own token class's captured supertype, wraps it with the raw class and returns at once, so the
 * when serves as a statement and no path leaves it without a result.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.connection.sync.ConnectionManager
import app.connection.sync.ConnectivityServices
import app.connection.sync.EngineStateMonitor
import app.connection.sync.IftaService
import app.connection.sync.LocalConnectionMonitoring
import app.connection.sync.LocalSyncManager
import app.connection.sync.SyncHosEventMonitor
import app.connection.sync.TruckVinService
import app.data.CertDayRepository
import app.data.IftaRepository
import app.data.LocalDeviceStateRepository
import app.data.NotificationRepository
import app.data.UserRepository
import app.diagnostics.DiagnosticService
import app.hos.repository.HosLogRepository
import app.hos.repository.HosStatusRepository
import app.hos.service.AppSpeedService
import app.hos.service.DataSourceHolder
import app.hos.service.ErrorEventFactory
import app.hos.service.EventBus
import app.hos.service.HosEventSync
import app.hos.service.LocationProvider
import app.hos.service.OdometerReader
import app.hos.service.RefreshState
import app.hos.service.SpeedMonitor
import app.network.ApiService
import app.network.CommentsRemoteSource
import app.network.IftaRemoteSource
import app.network.NetworkClient
import app.network.Repository
import org.kodein.di.bindings.Provider as ProviderBinding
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
    * Each call builds a new binding object for the type chosen by index; nothing is cached here,
    * so repeated calls return distinct bindings.
    */
   override operator fun invoke(): Any {
      // Indexes 0 to 28 each map to one type; any other value, negative or too large, falls to the
      // else branch and yields the NetworkClient binding instead of failing.
      when (index) {
         // Index 0 shows the steps every scoped branch repeats: creator, scope, token, wrapped
         // type, context type, then the Singleton itself.
         0 -> {
            // The creator is read from BindingCreators on each invoke rather than held by this
            // class.
            val creator = BindingCreators.appSpeedService
            // Kodein's Singleton keeps one instance per context of this scope, so AppSpeedService
            // is created once per context rather than once per lookup.
            val scope = kodein.scope
            // The token class is built only to read its captured type; the Int argument is
            // ignored, so 0 has no meaning.
            val token = typeToken(AppSpeedServiceTypeToken(0).superType) as JVMTypeToken<AppSpeedService>
            // The cast is unchecked at runtime because of erasure, so a token describing a
            // different type than the class passed here would not fail at this line.
            val createdType = b_2(token, AppSpeedService::class.java)
            // The context type comes from the builder, so every binding made from the same builder
            // shares it.
            val contextType = kodein.contextType
            // All scoped cases pass the same flags and a null argument; only the creator, the
            // scope source and the created type differ between branches.
            return ScopedBinding(scope, contextType, false, createdType, null, true, creator)
         }
         // Index 1 binds LocalConnectionMonitoring with the same argument order as index 0, ending
         // with sync true, which makes Kodein synchronize the first creation.
         1 -> {
            val creator = BindingCreators.localConnectionMonitoring
            val scope = kodein.scope
            val token = typeToken(LocalConnectionMonitoringTypeToken(0).superType) as JVMTypeToken<LocalConnectionMonitoring>
            val createdType = b_2(token, LocalConnectionMonitoring::class.java)
            val contextType = kodein.contextType
            return ScopedBinding(scope, contextType, false, createdType, null, true, creator)
         }
         // Index 2 binds the ConnectionManager imported from app.connection.sync, created through
         // BindingCreators.connectionManager.
         2 -> {
            val creator = BindingCreators.connectionManager
            val scope = kodein.scope
            val token = typeToken(ConnectionManagerTypeToken(0).superType) as JVMTypeToken<ConnectionManager>
            val createdType = b_2(token, ConnectionManager::class.java)
            val contextType = kodein.contextType
            // The null in the fifth position is the reference maker, which leaves Kodein's default
            // way of holding the one instance.
            return ScopedBinding(scope, contextType, false, createdType, null, true, creator)
         }
         // Index 3 binds LocationProvider; its token class must capture LocationProvider for
         // lookups by that type to find this binding.
         3 -> {
            val creator = BindingCreators.locationProvider
            val scope = kodein.scope
            val token = typeToken(LocationProviderTypeToken(0).superType) as JVMTypeToken<LocationProvider>
            val createdType = b_2(token, LocationProvider::class.java)
            val contextType = kodein.contextType
            return ScopedBinding(scope, contextType, false, createdType, null, true, creator)
         }
         // Index 4 binds ConnectivityServices and is the last of the first run of consecutive
         // indexes.
         4 -> {
            val creator = BindingCreators.connectivityServices
            val scope = kodein.scope
            val token = typeToken(ConnectivityServicesTypeToken(0).superType) as JVMTypeToken<ConnectivityServices>
            val createdType = b_2(token, ConnectivityServices::class.java)
            val contextType = kodein.contextType
            return ScopedBinding(scope, contextType, false, createdType, null, true, creator)
         }
         7 -> {
            // This case alone uses ProviderCreators and returns a ProviderBinding with no scope,
            // unlike every other index.
            val creator = ProviderCreators.dataSourceHolder
            // The context type is still read from the builder, so this provider binding answers in
            // the same context as the scoped ones.
            val contextType = kodein.contextType
            val token = typeToken(DataSourceHolderTypeToken(0).superType) as JVMTypeToken<DataSourceHolder>
            // Kodein's Provider calls ProviderCreators.dataSourceHolder on every retrieval, so
            // each lookup of DataSourceHolder gets a new object instead of a shared one.
            val createdType = b_2(token, DataSourceHolder::class.java)
            // A provider binding takes no scope, so no binding context is fetched for this index.
            return ProviderBinding(contextType, createdType, creator)
         }
         // Index 12 binds SpeedMonitor with the scoped construction shown for index 0.
         12 -> {
            val creator = BindingCreators.speedMonitor
            val scope = kodein.scope
            val token = typeToken(SpeedMonitorTypeToken(0).superType) as JVMTypeToken<SpeedMonitor>
            val createdType = b_2(token, SpeedMonitor::class.java)
            val contextType = kodein.contextType
            return ScopedBinding(scope, contextType, false, createdType, null, true, creator)
         }
         // Index 13 binds DiagnosticService; a lookup inside one scope context reuses the instance
         // its creator first returned.
         13 -> {
            val creator = BindingCreators.diagnosticService
            val scope = kodein.scope
            val token = typeToken(DiagnosticServiceTypeToken(0).superType) as JVMTypeToken<DiagnosticService>
            val createdType = b_2(token, DiagnosticService::class.java)
            val contextType = kodein.contextType
            return ScopedBinding(scope, contextType, false, createdType, null, true, creator)
         }
         // Index 14 binds HosLogRepository with its own token class and the BindingCreators member
         // of the same name.
         14 -> {
            val creator = BindingCreators.hosLogRepository
            val scope = kodein.scope
            val token = typeToken(HosLogRepositoryTypeToken(0).superType) as JVMTypeToken<HosLogRepository>
            val createdType = b_2(token, HosLogRepository::class.java)
            val contextType = kodein.contextType
            return ScopedBinding(scope, contextType, false, createdType, null, true, creator)
         }
         // Repository here is the class imported from app.network, so the token class must capture
         // that type.
         18 -> {
            val creator = BindingCreators.repository
            val scope = kodein.scope
            val token = typeToken(RepositoryTypeToken(0).superType) as JVMTypeToken<Repository>
            val createdType = b_2(token, Repository::class.java)
            val contextType = kodein.contextType
            return ScopedBinding(scope, contextType, false, createdType, null, true, creator)
         }
         // Index 19 binds HosStatusRepository; sync true keeps concurrent first lookups from
         // creating two instances in one context.
         19 -> {
            val creator = BindingCreators.hosStatusRepository
            val scope = kodein.scope
            val token = typeToken(HosStatusRepositoryTypeToken(0).superType) as JVMTypeToken<HosStatusRepository>
            val createdType = b_2(token, HosStatusRepository::class.java)
            val contextType = kodein.contextType
            return ScopedBinding(scope, contextType, false, createdType, null, true, creator)
         }
         // Index 21 is the last branch that takes its creator from BindingCreators.
         21 -> {
            val creator = BindingCreators.apiService
            val scope = kodein.scope
            val token = typeToken(ApiServiceTypeToken(0).superType) as JVMTypeToken<ApiService>
            val createdType = b_2(token, ApiService::class.java)
            val contextType = kodein.contextType
            return ScopedBinding(scope, contextType, false, createdType, null, true, creator)
         }
         26 -> {
            // The creator comes from ExtraBindingCreators rather than BindingCreators; the binding
            // is otherwise built like the other scoped cases.
            val creator = ExtraBindingCreators.notificationRepository
            // The scope is still taken from the builder, so this binding shares scope and context
            // type with the BindingCreators cases.
            val scope = kodein.scope
            val token = typeToken(NotificationRepositoryTypeToken(0).superType) as JVMTypeToken<NotificationRepository>
            val createdType = b_2(token, NotificationRepository::class.java)
            val contextType = kodein.contextType
            return ScopedBinding(scope, contextType, false, createdType, null, true, creator)
         }
         27 -> {
            // Also drawn from ExtraBindingCreators, with the same scoped construction as its
            // neighbours.
            val creator = ExtraBindingCreators.commentsRemoteSource
            // CommentsRemoteSource gets its token from CommentsRemoteSourceTypeToken, whose
            // captured type must be CommentsRemoteSource for the unchecked cast to hold.
            val scope = kodein.scope
            val token = typeToken(CommentsRemoteSourceTypeToken(0).superType) as JVMTypeToken<CommentsRemoteSource>
            val createdType = b_2(token, CommentsRemoteSource::class.java)
            val contextType = kodein.contextType
            return ScopedBinding(scope, contextType, false, createdType, null, true, creator)
         }
         else -> {
            // NetworkClient's creator also lives in ExtraBindingCreators.
            val creator = ExtraBindingCreators.networkClient
            // An index without a branch of its own, for example 5, 8 or 29, reaches this fallback
            // and gets a scoped NetworkClient binding.
            val scope = kodein.scope
            val token = typeToken(NetworkClientTypeToken(0).superType) as JVMTypeToken<NetworkClient>
            val createdType = b_2(token, NetworkClient::class.java)
            val contextType = kodein.contextType
            return ScopedBinding(scope, contextType, false, createdType, null, true, creator)
         }
      }
   }
}
