/*
 * Turns an index into a Kodein Provider binding for one type, so each binding made here runs its
 * factory on every retrieval instead of keeping an instance. Only the builder's context type is
 * read; no scope is involved. Each branch reads the type captured by a token class, wraps it with
 * the matching raw class, and passes a factory from DependencyProvider or ModuleFactory. The
 * Lambda supertype with arity 0 and the function type let the object be passed wherever a
 * no-argument function is expected.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import org.kodein.di.bindings.Provider as ConstantBindingDescriptor
import org.kodein.di.DI.Builder as KodeinContainerScope
import app.driver2.CheckTruckVin
import app.driver2.CoDriverIdGetter
import app.driver2.EldInfoUseCase
import app.driver2.EventViewModel
import app.driver2.GetDriverId
import app.driver2.ProfileViewModel
import app.driver2.SettingsProvider
import app.driver2.SyncProvider
import app.driver2.TokenProvider
import app.driver2.CertDaySync
import app.driver2.DriverStateProvider
import app.auth.AuthService
import app.auth.AuthTokenStore
import app.hos.CertifyDay
import app.hos.CreateEventUseCase
import app.hos.EngineEventUseCase
import app.hos.EventSyncCoordinator
import app.hos.EventSyncUseCase
import app.hos.GetDailyHosEvents
import app.hos.GetHosEventList
import app.hos.HosDutyCalculator
import app.hos.HosEventCreator
import app.hos.SyncHosEvents
import app.notification.EventBusHolder
import app.notification.HosEldQuery
import app.notification.HosMyDayCertificationQuery
import app.notification.NotificationClearer
import app.notification.NotificationHolder
import app.notification.UnreadNotificationSender
import app.service.AppVersionFetcher
import kotlin.jvm.internal.Lambda
import org.kodein.type.GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import org.kodein.type.typeToken

// Creates one provider binding per index, each for its own bound type and factory.
class BindingProvider(val source: KodeinContainerScope, val index: Int) : Lambda<Any>(0), () -> Any {
    /**
     * Builds a fresh descriptor on every call, so callers must not rely on getting the same
     * instance twice. The bound type, its type token and the factory must match for each index;
     * changing one without the others binds a factory to the wrong type.
     */
    public override operator fun invoke(): Any {
        // Indices 0 to 28 each pick one binding; any other value, including negative ones, falls
        // through to the HosDutyCalculator binding instead of failing.
        when (index) {
            // The token and class name UnreadNotificationSender, but the factory passed is
            // tripRecordFactory; the descriptor pairs them exactly as written.
            // The captured type from the token class must match the cast target, since the
            // unchecked cast to JVMTypeToken cannot catch a mismatch at runtime.
            3 -> return ConstantBindingDescriptor(
                source.contextType,
                GenericJVMTypeTokenDelegate(typeToken(TypeTokenCapture52().superType) as JVMTypeToken<EventViewModel>, EventViewModel::class.java),
                DependencyProvider.dvirFactory
            )
            // Index 5 keys the binding by GetDriverId, so a lookup of GetDriverId receives
            // whatever DependencyProvider.notificationServiceFactory returns.
            5 -> return ConstantBindingDescriptor(
                source.contextType,
                GenericJVMTypeTokenDelegate(typeToken(LoaderTypeToken().superType) as JVMTypeToken<GetDriverId>, GetDriverId::class.java),
                DependencyProvider.notificationServiceFactory
            )
            // Index 9 keys the binding by EventBusHolder, with
            // DependencyProvider.driverProfileFactory as its factory; the factory's name plays no
            // part in matching.
            9 -> return ConstantBindingDescriptor(
                source.contextType,
                GenericJVMTypeTokenDelegate(typeToken(TypeTokenE4().superType) as JVMTypeToken<EventBusHolder>, EventBusHolder::class.java),
                DependencyProvider.driverProfileFactory
            )
            // ProfileViewModel is bound with DependencyProvider.routeFactory, so each lookup of
            // ProfileViewModel runs that factory again.
            14 -> return ConstantBindingDescriptor(
                source.contextType,
                GenericJVMTypeTokenDelegate(typeToken(TypeCaptureQ5().superType) as JVMTypeToken<ProfileViewModel>, ProfileViewModel::class.java),
                DependencyProvider.routeFactory
            )
            // TokenProvider is bound with DependencyProvider.authFactory; StateTypeToken5 must
            // capture TokenProvider, since the cast is unchecked.
            16 -> return ConstantBindingDescriptor(
                source.contextType,
                GenericJVMTypeTokenDelegate(typeToken(StateTypeToken5().superType) as JVMTypeToken<TokenProvider>, TokenProvider::class.java),
                DependencyProvider.authFactory
            )
            // SettingsProvider takes its factory from DependencyProvider.userFactory and its token
            // from TypeToken8; like every branch here, it ignores source.scope.
            19 -> return ConstantBindingDescriptor(
                source.contextType,
                GenericJVMTypeTokenDelegate(typeToken(TypeToken8().superType) as JVMTypeToken<SettingsProvider>, SettingsProvider::class.java),
                DependencyProvider.userFactory
            )
            // Index 21 pairs SyncProvider with DependencyProvider.syncFactory and is the last
            // branch drawing from DependencyProvider.
            21 -> return ConstantBindingDescriptor(
                source.contextType,
                GenericJVMTypeTokenDelegate(typeToken(TypeToken1().superType) as JVMTypeToken<SyncProvider>, SyncProvider::class.java),
                DependencyProvider.syncFactory
            )
            // From index 25 on, factories come from ModuleFactory rather than DependencyProvider.
            25 -> return ConstantBindingDescriptor(
                source.contextType,
                GenericJVMTypeTokenDelegate(typeToken(TypeToken77().superType) as JVMTypeToken<DriverStateProvider>, DriverStateProvider::class.java),
                ModuleFactory.driverStateFactory
            )
            // Index 26 is the last explicit branch; indexes 27 and 28, and any index without a
            // branch such as 0 or 4, reach the HosDutyCalculator fallback.
            26 -> return ConstantBindingDescriptor(
                source.contextType,
                GenericJVMTypeTokenDelegate(typeToken(TypeTokenF6().superType) as JVMTypeToken<AuthTokenStore>, AuthTokenStore::class.java),
                ModuleFactory.authTokenFactory
            )
            else -> return ConstantBindingDescriptor(
                source.contextType,
                GenericJVMTypeTokenDelegate(typeToken(TypeTokenCapture18().superType) as JVMTypeToken<HosDutyCalculator>, HosDutyCalculator::class.java),
                ModuleFactory.dutyFactory
            )
        }
    }
}
