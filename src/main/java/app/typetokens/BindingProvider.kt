/*
 * Builds Kodein provider bindings on demand. Each instance is fixed to one index, and each call to
 * invoke returns a new org.kodein.di.bindings.Provider, imported here under the alias
 * ConstantBindingDescriptor, whose context type comes from the DI.Builder held in source. The
 * bound type of each binding is read from a TypeReference subclass's superType, turned into a
 * token by typeToken, and paired with the raw class by GenericJVMTypeTokenDelegate. The third
 * argument is the value of creator() on a DependencyProvider or ModuleFactory member. The
 * file-level suppressions let the class extend kotlin.jvm.internal.Lambda and use Kodein type
 * classes whose visibility would otherwise block it.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import org.kodein.di.bindings.Provider as ConstantBindingDescriptor
import org.kodein.di.DI.Builder as KodeinContainerScope
import app.driver2.CheckTruckVin
import app.driver2.CoDriverIdGetter
import app.driver2.EldInfoUseCase
import app.driver2.CertDaySync
import app.auth.AuthService
import app.hos.CertifyDay
import app.hos.EngineEventUseCase
import app.hos.HosEventCreator
import app.hos.CreateEventUseCase
import app.hos.EventSyncCoordinator
import app.hos.EventSyncUseCase
import app.hos.GetDailyHosEvents
import app.hos.GetHosEventList
import app.hos.SyncHosEvents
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
     * Builds the binding for index anew on every call, so two calls give two separate Provider
     * objects, and nothing is cached in this class. Kodein's Provider binding runs its creator on
     * every retrieval, so the bound type gets a new instance each time unless the creator itself
     * reuses one.
     */
    public override operator fun invoke(): Any {
        // Only the listed indices have a branch. The numbering skips 3, 5, 9, 14, 16, 19, 21, 25
        // and 26, and those values, negative values and anything above 28 reach the else branch
        // and throw IllegalArgumentException. For example, BindingProvider(builder, 6)() returns a
        // provider for CoDriverIdGetter, while index 5 throws with a message naming 5.
        when (index) {
            // Each branch must keep three things in step: the capture class inside typeToken, the
            // type argument of the JVMTypeToken cast and the raw class must all name the same
            // type. The cast is unchecked, so a mismatch is not caught at the point where the
            // binding is built.
            0 -> return ConstantBindingDescriptor(
                source.contextType,
                GenericJVMTypeTokenDelegate(typeToken(TypeTokenM4().superType) as JVMTypeToken<CheckTruckVin>, CheckTruckVin::class.java),
                DependencyProvider.checkTruckVin.creator()
            )
            // TypeCaptureR4 extends TypeReference<UnreadNotificationSender>, so its superType
            // carries that type into the token.
            1 -> return ConstantBindingDescriptor(
                source.contextType,
                GenericJVMTypeTokenDelegate(typeToken(TypeCaptureR4().superType) as JVMTypeToken<UnreadNotificationSender>, UnreadNotificationSender::class.java),
                DependencyProvider.unreadNotificationSender.creator()
            )
            2 -> return ConstantBindingDescriptor(
                source.contextType,
                GenericJVMTypeTokenDelegate(typeToken(TypeTokenCapture25().superType) as JVMTypeToken<HosEldQuery>, HosEldQuery::class.java),
                DependencyProvider.hosEldQuery.creator()
            )
            4 -> return ConstantBindingDescriptor(
                source.contextType,
                GenericJVMTypeTokenDelegate(typeToken(StateTypeToken().superType) as JVMTypeToken<HosMyDayCertificationQuery>, HosMyDayCertificationQuery::class.java),
                DependencyProvider.hosMyDayCertificationQuery.creator()
            )
            6 -> return ConstantBindingDescriptor(
                source.contextType,
                GenericJVMTypeTokenDelegate(typeToken(TypeToken3().superType) as JVMTypeToken<CoDriverIdGetter>, CoDriverIdGetter::class.java),
                DependencyProvider.coDriverIdGetter.creator()
            )
            7 -> return ConstantBindingDescriptor(
                source.contextType,
                GenericJVMTypeTokenDelegate(typeToken(TypeToken82().superType) as JVMTypeToken<EldInfoUseCase>, EldInfoUseCase::class.java),
                DependencyProvider.eldInfoUseCase.creator()
            )
            8 -> return ConstantBindingDescriptor(
                source.contextType,
                GenericJVMTypeTokenDelegate(typeToken(TypeToken2().superType) as JVMTypeToken<GetHosEventList>, GetHosEventList::class.java),
                DependencyProvider.getHosEventList.creator()
            )
            10 -> return ConstantBindingDescriptor(
                source.contextType,
                GenericJVMTypeTokenDelegate(typeToken(TypeToken50().superType) as JVMTypeToken<GetDailyHosEvents>, GetDailyHosEvents::class.java),
                DependencyProvider.getDailyHosEvents.creator()
            )
            11 -> return ConstantBindingDescriptor(
                source.contextType,
                GenericJVMTypeTokenDelegate(typeToken(TypeToken76().superType) as JVMTypeToken<EventSyncUseCase>, EventSyncUseCase::class.java),
                DependencyProvider.eventSyncUseCase.creator()
            )
            12 -> return ConstantBindingDescriptor(
                source.contextType,
                GenericJVMTypeTokenDelegate(typeToken(TypeTokenA5().superType) as JVMTypeToken<NotificationClearer>, NotificationClearer::class.java),
                DependencyProvider.notificationClearer.creator()
            )
            // TypeCaptureO5 is declared as TypeReference<EventSyncCoordinator>, which matches the
            // raw class passed beside it.
            13 -> return ConstantBindingDescriptor(
                source.contextType,
                GenericJVMTypeTokenDelegate(typeToken(TypeCaptureO5().superType) as JVMTypeToken<EventSyncCoordinator>, EventSyncCoordinator::class.java),
                DependencyProvider.eventSyncCoordinator.creator()
            )
            15 -> return ConstantBindingDescriptor(
                source.contextType,
                GenericJVMTypeTokenDelegate(typeToken(StateTypeToken2().superType) as JVMTypeToken<CreateEventUseCase>, CreateEventUseCase::class.java),
                DependencyProvider.createEventUseCase.creator()
            )
            17 -> return ConstantBindingDescriptor(
                source.contextType,
                GenericJVMTypeTokenDelegate(typeToken(RequestTypeToken().superType) as JVMTypeToken<CertifyDay>, CertifyDay::class.java),
                DependencyProvider.certifyDay.creator()
            )
            18 -> return ConstantBindingDescriptor(
                source.contextType,
                GenericJVMTypeTokenDelegate(typeToken(TypeToken6().superType) as JVMTypeToken<SyncHosEvents>, SyncHosEvents::class.java),
                DependencyProvider.syncHosEvents.creator()
            )
            20 -> return ConstantBindingDescriptor(
                source.contextType,
                GenericJVMTypeTokenDelegate(typeToken(TypeToken06().superType) as JVMTypeToken<AppVersionFetcher>, AppVersionFetcher::class.java),
                DependencyProvider.appVersionFetcher.creator()
            )
            22 -> return ConstantBindingDescriptor(
                source.contextType,
                GenericJVMTypeTokenDelegate(typeToken(TypeToken07().superType) as JVMTypeToken<AuthService>, AuthService::class.java),
                DependencyProvider.authService.creator()
            )
            23 -> return ConstantBindingDescriptor(
                source.contextType,
                GenericJVMTypeTokenDelegate(typeToken(TypeToken42().superType) as JVMTypeToken<CertDaySync>, CertDaySync::class.java),
                DependencyProvider.certDaySync.creator()
            )
            24 -> return ConstantBindingDescriptor(
                source.contextType,
                GenericJVMTypeTokenDelegate(typeToken(TypeToken60().superType) as JVMTypeToken<NotificationHolder>, NotificationHolder::class.java),
                DependencyProvider.notificationHolder.creator()
            )
            // From index 27 on, the creators come from ModuleFactory instead of
            // DependencyProvider, and the binding is otherwise built the same way.
            27 -> return ConstantBindingDescriptor(
                source.contextType,
                GenericJVMTypeTokenDelegate(typeToken(TypeTokenI6().superType) as JVMTypeToken<EngineEventUseCase>, EngineEventUseCase::class.java),
                ModuleFactory.engineEventUseCaseProvider.creator()
            )
            // TypeCaptureO6 captures HosEventCreator, which matches the raw class passed with it
            // here.
            28 -> return ConstantBindingDescriptor(
                source.contextType,
                GenericJVMTypeTokenDelegate(typeToken(TypeCaptureO6().superType) as JVMTypeToken<HosEventCreator>, HosEventCreator::class.java),
                ModuleFactory.hosEventCreatorProvider.creator()
            )
            else -> throw IllegalArgumentException("binding $index is not in the build")
        }
    }
}
