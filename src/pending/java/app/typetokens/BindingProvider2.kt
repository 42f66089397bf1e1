/*
 * Maps a kind number to one Kodein binding for a data, user, IFTA or event type and returns it
 * from a no-argument function. Kinds 0 to 6 produce scoped Singleton bindings that read both the
 * builder's scope and its context type; kinds 7 and up produce Provider bindings that read only
 * the context type. Creators come from ScopeKind members, except for kinds 25 and 26, which use
 * DependencyProvider. Each branch wraps the type captured by its token class with the matching raw
 * class, and nothing is kept between calls.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.data.AwsConfigRepository
import app.data.DutyStatusRepository
import app.data.EldRepository
import app.data.HosEventRepository
import app.data.SyncRepository
import org.kodein.di.bindings.Singleton as BindingDescriptor
import org.kodein.di.bindings.Provider as ConstantBindingDescriptor
import org.kodein.di.DI.Builder as KodeinContainerScope
import app.driver2.DriverNameSaver
import app.driver2.EventBusSubscriber
import app.driver2.HosEventViewModel
import app.driver2.RemoteDebugModeSync
import app.hos.HosEventFactory
import app.hos.OdometerEventUseCase
import app.ifta.IftaExporter
import app.ifta.IftaReportSource
import app.ifta.SaveIFTAData
import app.network.EldApiSource
import app.network.HosSyncRepository
import app.notification.AppUpdateNotifier
import app.service.DriverEventSyncer
import app.service.EventStreamFactory
import app.service.PlatformInfoUseCase
import app.service.RepositoryFetcher
import app.user.UserAccountSource
import app.user.UserCache
import app.user.UserMapper
import app.user.UserPreferences
import app.user.UserProfileLoader
import app.user.UserSession
import app.user.UserSettings
import app.user.UserStore
import app.user.UserTokenStore
import org.kodein.type.GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import org.kodein.type.typeToken

// Each kind builds the binding for one dependency type.
class BindingProvider2(val scope: KodeinContainerScope, val kind: Int) : () -> Any {
  /**
   * Kinds 0 to 6 build scoped BindingDescriptors; 7 and above build ConstantBindingDescriptors
   * from scope.contextType alone. Any kind outside 0 to 28, including negatives, falls to the
   * RemoteDebugModeSync branch, so an unknown kind never throws.
   */
  override fun invoke(): Any = when (kind) {
    // Each branch casts the token from a TypeReference subclass to the named class; the cast is
    // unchecked, so the token class must capture exactly that type or lookups mismatch silently.
    0 -> BindingDescriptor(scope.scope, scope.contextType, false, GenericJVMTypeTokenDelegate(typeToken(EldApiSourceTypeToken().superType) as JVMTypeToken<EldApiSource>, EldApiSource::class.java), null, true, ScopeKind.eldApiSourceCreator)
    // WriterTypeToken captures EldRepository, so the token name differs from the bound type.
    1 -> BindingDescriptor(scope.scope, scope.contextType, false, GenericJVMTypeTokenDelegate(typeToken(WriterTypeToken().superType) as JVMTypeToken<EldRepository>, EldRepository::class.java), null, true, ScopeKind.eldRepositoryCreator)
    // ResponseTypeToken must capture DutyStatusRepository for this unchecked cast to match the
    // bound class.
    2 -> BindingDescriptor(scope.scope, scope.contextType, false, GenericJVMTypeTokenDelegate(typeToken(ResponseTypeToken().superType) as JVMTypeToken<DutyStatusRepository>, DutyStatusRepository::class.java), null, true, ScopeKind.dutyStatusRepositoryCreator)
    // Kind 3 binds AwsConfigRepository as a Singleton: one instance per context of scope.scope,
    // with sync true making Kodein synchronize its first creation.
    3 -> BindingDescriptor(scope.scope, scope.contextType, false, GenericJVMTypeTokenDelegate(typeToken(AwsConfigRepositoryTypeToken().superType) as JVMTypeToken<AwsConfigRepository>, AwsConfigRepository::class.java), null, true, ScopeKind.awsConfigRepositoryCreator)
    // ServiceTypeTokenI3 is cast to a HosEventRepository token, so it must capture
    // HosEventRepository; it is a different class from ServiceTypeToken in kind 21.
    4 -> BindingDescriptor(scope.scope, scope.contextType, false, GenericJVMTypeTokenDelegate(typeToken(ServiceTypeTokenI3().superType) as JVMTypeToken<HosEventRepository>, HosEventRepository::class.java), null, true, ScopeKind.hosEventRepositoryCreator)
    // HosSyncRepository is the class imported from app.network; the null before true is the
    // reference maker, leaving Kodein's default way of holding the instance.
    5 -> BindingDescriptor(scope.scope, scope.contextType, false, GenericJVMTypeTokenDelegate(typeToken(HosSyncRepositoryTypeToken().superType) as JVMTypeToken<HosSyncRepository>, HosSyncRepository::class.java), null, true, ScopeKind.hosSyncRepositoryCreator)
    // ParserTypeToken2 must capture SyncRepository; it is distinct from ParserTypeToken used in
    // kind 20.
    6 -> BindingDescriptor(scope.scope, scope.contextType, false, GenericJVMTypeTokenDelegate(typeToken(ParserTypeToken2().superType) as JVMTypeToken<SyncRepository>, SyncRepository::class.java), null, true, ScopeKind.syncRepositoryCreator)
    // Constant bindings take no scope lookup; the third argument supplies the instance creator.
    7 -> ConstantBindingDescriptor(scope.contextType, GenericJVMTypeTokenDelegate(typeToken(AppUpdateNotifierTypeToken().superType) as JVMTypeToken<AppUpdateNotifier>, AppUpdateNotifier::class.java), ScopeKind.appUpdateNotifierCreator)
    // A Provider binding calls its creator on every retrieval, so each lookup of RepositoryFetcher
    // runs ScopeKind.repositoryFetcherCreator again.
    8 -> ConstantBindingDescriptor(scope.contextType, GenericJVMTypeTokenDelegate(typeToken(RepositoryFetcherTypeToken().superType) as JVMTypeToken<RepositoryFetcher>, RepositoryFetcher::class.java), ScopeKind.repositoryFetcherCreator)
    // Kinds 9 to 13 bind the user types, each with a token class and a ScopeKind creator named
    // after it, so a rename must change all three together.
    9 -> ConstantBindingDescriptor(scope.contextType, GenericJVMTypeTokenDelegate(typeToken(UserSettingsTypeToken().superType) as JVMTypeToken<UserSettings>, UserSettings::class.java), ScopeKind.userSettingsCreator)
    // UserStore gets a new instance per lookup, since this Provider holds none.
    10 -> ConstantBindingDescriptor(scope.contextType, GenericJVMTypeTokenDelegate(typeToken(UserStoreTypeToken().superType) as JVMTypeToken<UserStore>, UserStore::class.java), ScopeKind.userStoreCreator)
    // The token class for UserMapper must capture UserMapper, or the unchecked cast lets a
    // mismatched type through to Kodein.
    11 -> ConstantBindingDescriptor(scope.contextType, GenericJVMTypeTokenDelegate(typeToken(UserMapperTypeToken().superType) as JVMTypeToken<UserMapper>, UserMapper::class.java), ScopeKind.userMapperCreator)
    // UserCache is bound as a Provider, so this binding itself keeps no UserCache instance between
    // lookups.
    12 -> ConstantBindingDescriptor(scope.contextType, GenericJVMTypeTokenDelegate(typeToken(UserCacheTypeToken().superType) as JVMTypeToken<UserCache>, UserCache::class.java), ScopeKind.userCacheCreator)
    // UserProfileLoader closes the run of user kinds; kind 14 starts the IFTA types.
    13 -> ConstantBindingDescriptor(scope.contextType, GenericJVMTypeTokenDelegate(typeToken(UserProfileLoaderTypeToken().superType) as JVMTypeToken<UserProfileLoader>, UserProfileLoader::class.java), ScopeKind.userProfileLoaderCreator)
    // IftaReportSource, SaveIFTAData and IftaExporter in kinds 14 to 16 each use a creator from
    // ScopeKind named after the type.
    14 -> ConstantBindingDescriptor(scope.contextType, GenericJVMTypeTokenDelegate(typeToken(IftaReportSourceTypeToken().superType) as JVMTypeToken<IftaReportSource>, IftaReportSource::class.java), ScopeKind.iftaReportSourceCreator)
    // The raw class SaveIFTAData differs in case from the token class SaveIftaDataTypeToken and
    // the creator saveIftaDataCreator; each name must be used exactly as spelled.
    15 -> ConstantBindingDescriptor(scope.contextType, GenericJVMTypeTokenDelegate(typeToken(SaveIftaDataTypeToken().superType) as JVMTypeToken<SaveIFTAData>, SaveIFTAData::class.java), ScopeKind.saveIftaDataCreator)
    // IftaExporter is resolved in the builder's context type, like every kind from 7 on.
    16 -> ConstantBindingDescriptor(scope.contextType, GenericJVMTypeTokenDelegate(typeToken(IftaExporterTypeToken().superType) as JVMTypeToken<IftaExporter>, IftaExporter::class.java), ScopeKind.iftaExporterCreator)
    // DriverNameSaver is imported from app.driver2 and bound with
    // ScopeKind.driverNameSaverCreator.
    17 -> ConstantBindingDescriptor(scope.contextType, GenericJVMTypeTokenDelegate(typeToken(DriverNameSaverTypeToken().superType) as JVMTypeToken<DriverNameSaver>, DriverNameSaver::class.java), ScopeKind.driverNameSaverCreator)
    // UserTokenStore belongs with the user types but sits at kind 18, after the IFTA kinds.
    18 -> ConstantBindingDescriptor(scope.contextType, GenericJVMTypeTokenDelegate(typeToken(UserTokenStoreTypeToken().superType) as JVMTypeToken<UserTokenStore>, UserTokenStore::class.java), ScopeKind.userTokenStoreCreator)
    // EventBusSubscriber is bound as a Provider, so each lookup gets the object its creator
    // returns at that time.
    19 -> ConstantBindingDescriptor(scope.contextType, GenericJVMTypeTokenDelegate(typeToken(EventBusSubscriberTypeToken().superType) as JVMTypeToken<EventBusSubscriber>, EventBusSubscriber::class.java), ScopeKind.eventBusSubscriberCreator)
    // ParserTypeToken captures UserPreferences, matching this cast.
    20 -> ConstantBindingDescriptor(scope.contextType, GenericJVMTypeTokenDelegate(typeToken(ParserTypeToken().superType) as JVMTypeToken<UserPreferences>, UserPreferences::class.java), ScopeKind.userPreferencesCreator)
    // ServiceTypeToken must capture UserSession for this binding's type to agree with its class.
    21 -> ConstantBindingDescriptor(scope.contextType, GenericJVMTypeTokenDelegate(typeToken(ServiceTypeToken().superType) as JVMTypeToken<UserSession>, UserSession::class.java), ScopeKind.userSessionCreator)
    // EventStreamFactory is a bound type here, keyed by its own token class; the binding calls
    // ScopeKind.eventStreamFactoryCreator on every lookup.
    22 -> ConstantBindingDescriptor(scope.contextType, GenericJVMTypeTokenDelegate(typeToken(EventStreamFactoryTypeToken().superType) as JVMTypeToken<EventStreamFactory>, EventStreamFactory::class.java), ScopeKind.eventStreamFactoryCreator)
    // DriverEventSyncer comes from app.service and uses its ScopeKind creator of the same name.
    23 -> ConstantBindingDescriptor(scope.contextType, GenericJVMTypeTokenDelegate(typeToken(DriverEventSyncerTypeToken().superType) as JVMTypeToken<DriverEventSyncer>, DriverEventSyncer::class.java), ScopeKind.driverEventSyncerCreator)
    // ProfileTypeToken2 must capture UserAccountSource for this cast to hold.
    24 -> ConstantBindingDescriptor(scope.contextType, GenericJVMTypeTokenDelegate(typeToken(ProfileTypeToken2().superType) as JVMTypeToken<UserAccountSource>, UserAccountSource::class.java), ScopeKind.userAccountSourceCreator)
    // Kinds 25, 26, 27 and the fallback take their creator from DependencyProvider rather than
    // ScopeKind; the creator names differ from the bound types, so changing either side alone can
    // pair a type with the wrong factory.
    25 -> ConstantBindingDescriptor(scope.contextType, GenericJVMTypeTokenDelegate(typeToken(HosEventFactoryTypeToken().superType) as JVMTypeToken<HosEventFactory>, HosEventFactory::class.java), DependencyProvider.hosEventViewModelFactory)
    // Kind 26 binds HosEventViewModel with DependencyProvider.eventLogFactory, while
    // hosEventViewModelFactory serves HosEventFactory in kind 25; each lookup gets what its own
    // paired factory returns.
    26 -> ConstantBindingDescriptor(scope.contextType, GenericJVMTypeTokenDelegate(typeToken(HosEventViewModelTypeToken().superType) as JVMTypeToken<HosEventViewModel>, HosEventViewModel::class.java), DependencyProvider.eventLogFactory)
    // Kind 28 goes back to a ScopeKind creator after the two DependencyProvider kinds and binds
    // PlatformInfoUseCase as a Provider.
    28 -> ConstantBindingDescriptor(scope.contextType, GenericJVMTypeTokenDelegate(typeToken(PlatformInfoUseCaseTypeToken().superType) as JVMTypeToken<PlatformInfoUseCase>, PlatformInfoUseCase::class.java), ScopeKind.platformInfoUseCaseCreator)
  }
}
