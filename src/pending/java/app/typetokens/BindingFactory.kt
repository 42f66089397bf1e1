/*
 * Builds one Kodein binding descriptor per call, chosen by caseIndex. Each branch reads a generic
 * type token from the superType of a newly made capture object and wraps it, together with the raw
 * class, in a GenericJVMTypeTokenDelegate. That delegate, moduleContext.contextType and a
 * BindingCreator entry go to the Provider constructor, which is imported under another name. The
 * file-level suppressions allow references to declarations that are not normally visible, and a
 * public type with a less visible supertype. Kodein runs a Provider's creator on each retrieval,
 * so every request for a bound type produces it anew.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import org.kodein.di.bindings.Provider as ConstantBindingDescriptor
import org.kodein.di.DI.Builder as KodeinContainerScope
import app.driver2.CurrentLocationUseCase
import app.driver2.DriverIdentity
import app.driver2.DriverSettings
import app.driver2.DutyStatusLabelHolder
import app.driver2.DutyStatusLabelsUseCase
import app.driver2.EventBusHolder
import app.driver2.UnidentifiedEventSaver
import app.hos.CalculateWorkHours
import app.hos.ErrorEventUseCase
import app.hos.GetLatestHosEvent
import app.hos.LoadSyncComment
import app.hos.TypefaceFactory
import app.notification.UnidentifiedDriverNotifier
import app.platform.PlatformInfoHolder
import app.service.BackgroundTaskController
import app.service.ServiceComponent
import app.service.ServiceLifecycle
import app.session.DutyStatusLabelSource
import app.session.UserIdGetter
import org.kodein.type.GenericJVMTypeTokenDelegate as b_2
import org.kodein.type.JVMTypeToken
import org.kodein.type.typeToken

// Builds the binding descriptor selected by caseIndex, bound in the scope's context type.
class BindingFactory(val moduleContext: KodeinContainerScope, val caseIndex: Int) : () -> Any {
    /**
     * Each call builds a new descriptor; none is cached between invocations.
     */
    override fun invoke(): Any {
        // caseIndex 0 to 17 pick a binding; any other value, negatives included, falls to the
        // ErrorEventUseCase binding.
        when (caseIndex) {
            // The type token comes from a TypeReference subclass so generics survive erasure; the
            // Class argument pairs it with the raw class.
            0 -> {
                // Every branch binds in moduleContext.contextType, so all descriptors share the
                // scope's context.
                return ConstantBindingDescriptor(
                    moduleContext.contextType,
                    b_2(
                        typeToken(TypeTokenCapture45(0).superType) as JVMTypeToken<LoadSyncComment>,
                        LoadSyncComment::class.java
                    ),
                    BindingCreator.LOAD_SYNC_COMMENT
                )
            }
            // Built from EncoderTypeToken's superType and paired with UserIdGetter's class.
            2 -> {
                // EncoderTypeToken, like ViewTypeToken in case 12, is built with no argument,
                // unlike the capture classes that take 0.
                return ConstantBindingDescriptor(
                    moduleContext.contextType,
                    b_2(
                        typeToken(EncoderTypeToken().superType) as JVMTypeToken<UserIdGetter>,
                        UserIdGetter::class.java
                    ),
                    BindingCreator.USER_ID_GETTER
                )
            }
            // Pairs the DutyStatusLabelSource capture with its raw class.
            3 -> {
                // After erasure the JVMTypeToken cast is unchecked, so nothing at this point
                // confirms that the capture's superType really is DutyStatusLabelSource.
                return ConstantBindingDescriptor(
                    moduleContext.contextType,
                    b_2(
                        typeToken(DutyStatusLabelSourceCapture(0).superType) as JVMTypeToken<DutyStatusLabelSource>,
                        DutyStatusLabelSource::class.java
                    ),
                    BindingCreator.DUTY_STATUS_LABEL_SOURCE
                )
            }
            // TypeToken34 supplies the type; GetLatestHosEvent supplies the class.
            6 -> {
                // A new TypeToken34 is allocated on every call only to read its superType; the
                // instance is not kept.
                return ConstantBindingDescriptor(
                    moduleContext.contextType,
                    b_2(
                        typeToken(TypeToken34(0).superType) as JVMTypeToken<GetLatestHosEvent>,
                        GetLatestHosEvent::class.java
                    ),
                    BindingCreator.GET_LATEST_HOS_EVENT
                )
            }
            // TypeToken78 supplies the type; CalculateWorkHours supplies the class.
            7 -> {
                return ConstantBindingDescriptor(
                    moduleContext.contextType,
                    b_2(
                        typeToken(TypeToken78(0).superType) as JVMTypeToken<CalculateWorkHours>,
                        CalculateWorkHours::class.java
                    ),
                    BindingCreator.CALCULATE_WORK_HOURS
                )
            }
            // TypeToken104 supplies the type; TypefaceFactory supplies the class.
            8 -> {
                // Requests for TypefaceFactory in this context are answered by
                // BindingCreator.TYPEFACE_FACTORY, which Provider semantics call again on each
                // request.
                return ConstantBindingDescriptor(
                    moduleContext.contextType,
                    b_2(
                        typeToken(TypeToken104(0).superType) as JVMTypeToken<TypefaceFactory>,
                        TypefaceFactory::class.java
                    ),
                    BindingCreator.TYPEFACE_FACTORY
                )
            }
            // Pairs the CurrentLocationUseCase capture with its class.
            9 -> {
                // Each call returns a new descriptor, so invoking twice with caseIndex 9 yields
                // two distinct descriptor objects.
                return ConstantBindingDescriptor(
                    moduleContext.contextType,
                    b_2(
                        typeToken(CurrentLocationUseCaseCapture(0).superType) as JVMTypeToken<CurrentLocationUseCase>,
                        CurrentLocationUseCase::class.java
                    ),
                    BindingCreator.CURRENT_LOCATION_USE_CASE
                )
            }
            // Pairs the PlatformInfoHolder capture with its class.
            10 -> {
                return ConstantBindingDescriptor(
                    moduleContext.contextType,
                    b_2(
                        typeToken(PlatformInfoHolderCapture(0).superType) as JVMTypeToken<PlatformInfoHolder>,
                        PlatformInfoHolder::class.java
                    ),
                    BindingCreator.PLATFORM_INFO_HOLDER
                )
            }
            // Pairs the DriverIdentity capture with its class.
            11 -> {
                return ConstantBindingDescriptor(
                    moduleContext.contextType,
                    b_2(
                        typeToken(DriverIdentityCapture(0).superType) as JVMTypeToken<DriverIdentity>,
                        DriverIdentity::class.java
                    ),
                    BindingCreator.DRIVER_IDENTITY
                )
            }
            // ViewTypeToken supplies the type; EventBusHolder supplies the class.
            12 -> {
                return ConstantBindingDescriptor(
                    moduleContext.contextType,
                    b_2(
                        typeToken(ViewTypeToken().superType) as JVMTypeToken<EventBusHolder>,
                        EventBusHolder::class.java
                    ),
                    BindingCreator.EVENT_BUS_HOLDER
                )
            }
            // Pairs the DriverSettings capture with its class.
            13 -> {
                return ConstantBindingDescriptor(
                    moduleContext.contextType,
                    b_2(
                        typeToken(DriverSettingsCapture(0).superType) as JVMTypeToken<DriverSettings>,
                        DriverSettings::class.java
                    ),
                    BindingCreator.DRIVER_SETTINGS
                )
            }
            // Pairs the UnidentifiedEventSaver capture with its class.
            14 -> {
                return ConstantBindingDescriptor(
                    moduleContext.contextType,
                    b_2(
                        typeToken(UnidentifiedEventSaverCapture(0).superType) as JVMTypeToken<UnidentifiedEventSaver>,
                        UnidentifiedEventSaver::class.java
                    ),
                    BindingCreator.UNIDENTIFIED_EVENT_SAVER
                )
            }
            // Reuses TypeTokenCapture10, the UnidentifiedDriverNotifier capture.
            15 -> {
                return ConstantBindingDescriptor(
                    moduleContext.contextType,
                    b_2(
                        typeToken(TypeTokenCapture10(0).superType) as JVMTypeToken<UnidentifiedDriverNotifier>,
                        UnidentifiedDriverNotifier::class.java
                    ),
                    BindingCreator.UNIDENTIFIED_DRIVER_NOTIFIER
                )
            }
            // Pairs the ServiceComponent capture with its class.
            16 -> {
                return ConstantBindingDescriptor(
                    moduleContext.contextType,
                    b_2(
                        typeToken(ServiceComponentCapture(0).superType) as JVMTypeToken<ServiceComponent>,
                        ServiceComponent::class.java
                    ),
                    BindingCreator.SERVICE_COMPONENT
                )
            }
            // Reuses TypeTokenCapture28, the ServiceLifecycle capture; this is the last numbered
            // case.
            17 -> {
                // Every case returns directly from invoke, so no branch falls through into the
                // next one.
                return ConstantBindingDescriptor(
                    moduleContext.contextType,
                    b_2(
                        typeToken(TypeTokenCapture28(0).superType) as JVMTypeToken<ServiceLifecycle>,
                        ServiceLifecycle::class.java
                    ),
                    BindingCreator.SERVICE_LIFECYCLE
                )
            }
        }
    }
}
