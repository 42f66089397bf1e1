/*
 * Holds one MutableStateFlow per known type, each seeded with a default, so any component can read
 * or replace the current value by type. The set of types is fixed at construction, and asking for
 * any other type throws IllegalArgumentException. Beside these retained states, it offers two
 * buffered channels, one for IFTA data and one for device state, each created on first use. It
 * also offers per-type shared flows for one-off events, made on demand.
 */
package app.hos.service

import app.driver.LogoutMode
import app.model.EngineState
import app.properties.PropertyBuilder
import app.properties.PropertyDefaults
import app.result2.DriverQuestions
import app.result2.IFTAData
import app.result2.LocalDeviceState
import app.result2.LocalDeviceStateExtra
import app.result2.NotificationFailure
import app.result2.NotificationResult
import app.result2.RetryPolicy
import app.result2.TruckVelocity
import eld.model.AvailabilityStatus
import eld.model.LocalConnectionState
import eld.model.LogoutEvent
import eld.model.MotionState
import kotlin.reflect.KClass
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Global in-memory event bus.
 */
class EventBus {

    /**
     * Each key's flow must hold a value of that key's type, because flowFor casts without
     * checking. For example, NotificationResult starts as NotificationFailure and PropertyBuilder
     * as PropertyDefaults.
     */
    private val flows: Map<KClass<*>, StateFlow<*>> = mapOf(

        (LocalDeviceState::class) to MutableStateFlow(LocalDeviceState()),

        (LocalDeviceStateExtra::class) to MutableStateFlow(LocalDeviceStateExtra(null)),

        (MotionState::class) to MutableStateFlow(MotionState.NonMotion),

        (EngineState::class) to MutableStateFlow(EngineState.ENGINE_OFF),

        (TruckVelocity::class) to MutableStateFlow(TruckVelocity(null, null, null, null)),

        (ConfirmPc::class) to MutableStateFlow(ConfirmPc.Close),

        (DrivingConfirmation::class) to MutableStateFlow(DrivingConfirmation.Confirmed),

        (NotificationResult::class) to MutableStateFlow(NotificationFailure),

        (AvailabilityStatus::class) to MutableStateFlow(AvailabilityStatus.Unknown),

        (DriverQuestions::class) to MutableStateFlow(DriverQuestions()),

        (LocalConnectionState::class) to MutableStateFlow(LocalConnectionState(false, false)),

        (RetryPolicy::class) to MutableStateFlow(RetryPolicy(0L)),

        (PropertyBuilder::class) to MutableStateFlow(PropertyDefaults),

        (LogoutEvent::class) to MutableStateFlow(LogoutEvent.DEFAULT),

        (LogoutMode::class) to MutableStateFlow(LogoutMode.Init),

    )
    /**
     * Unlike the next channel, this one is exposed as the Lazy itself, so callers read
     * iftaChannel.value to get the channel.
     */
    val iftaChannel = lazy { Channel<IFTAData>(Channel.BUFFERED) }

    val localDeviceStateChannel by lazy { Channel<LocalDeviceState>(Channel.BUFFERED) }

    fun post(value: PropertyBuilder) {
        flowFor<PropertyBuilder>().value = value
    }

    /**
     * PublishedApi lets the public inline flowFor, whose body is inlined into callers, reach this
     * internal lookup.
     */
    @PublishedApi
    internal fun getFlow(type: KClass<*>): StateFlow<*> {
        return flows[type] ?: throw IllegalArgumentException(
            "EventBus: No flow for type $type"
        )
    }

    /**
     * The reified type is resolved at the call site; for example, flowFor<ConfirmPc>() looks up
     * ConfirmPc::class.
     */
    @Suppress("UNCHECKED_CAST")
    inline fun <reified T : Any> flowFor(): MutableStateFlow<T> =
        getFlow(T::class) as MutableStateFlow<T>

    @Suppress("UNCHECKED_CAST")
    fun <T : Any> flowFor(type: KClass<T>): MutableStateFlow<T> = getFlow(type) as MutableStateFlow<T>

    /**
     * Accessed only inside synchronized(broadcasts) in events(), because HashMap has no locking of
     * its own. The first call for a type creates a flow with room for 16 buffered values, and
     * later calls return that same flow.
     */
    @PublishedApi
    internal val broadcasts = HashMap<KClass<*>, MutableSharedFlow<*>>()

    /** One-off values of a type (an HourlyTick, say) for whoever collects at the time; nothing is kept. */
    @Suppress("UNCHECKED_CAST")
    inline fun <reified T : Any> events(): MutableSharedFlow<T> =
        synchronized(broadcasts) { broadcasts.getOrPut(T::class) { MutableSharedFlow<T>(extraBufferCapacity = 16) } } as MutableSharedFlow<T>
}
