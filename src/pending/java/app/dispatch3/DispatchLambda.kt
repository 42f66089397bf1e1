/*
 * Implements one Function1 whose behaviour is picked by an integer selector, so a single class can
 * stand in for many small callbacks. Each branch casts the call argument and the captured value to
 * the types it expects, then returns its result, or Unit when the branch only has side effects.
 * Branches cover frame-callback removal, recomposer shutdown, typed setters, field-map iteration,
 * descriptor and reflection checks, event formatting, JSON-like text building and a guarded cache
 * write. Any selector not listed, including 14 to 18, falls through to the reflective method
 * filter in the else branch.
 */
package app.dispatch3

import android.view.Choreographer
import app.bytes.ByteSource
import app.collection.Bucket
import app.dispatch2.SwitchLambda
import app.events.CertEvent
import app.events.CommentEvent
import app.events.DutyStatusChangeEvent
import app.events.EldEvent
import app.events.EngineEvent
import app.events.ErrorCode
import app.events.ErrorEvent
import app.events.IntermediateEvent
import app.events.LoginEvent
import app.format.EventFormatter
import app.ids.SetBuilder
import app.json.FieldEventHandler
import app.observing.Cache
import app.requests.FieldMapA
import app.requests.FieldMapB
import app.requests.FieldMapC
import app.requests.FieldMapD
import app.requests.FieldMapE
import app.result2.IftaData
import app.result2.Supported
import app.saving.PredicateHolder
import coroutines.cancellationOf
import net.alveto.HeaderFilter
import net.alveto.SigningKeys
import realm.helpers.RealmWrites
import realm.write.WritableRealm
import reflect.builtins.ClassIdTable
import reflect.constants.TypeSource
import reflect.descriptors.CallableMemberDescriptor
import reflect.descriptors.ClassDescriptor
import reflect.descriptors.DescriptorModule
import reflect.java.EnumCheck
import reflect.modules.LazyPackageDescriptor
import reflect.modules.PackageHolder
import reflect.names.FqName
import reflect.resolve.DescriptorNames
import reflect.types.Variance
import com.peldano.shared.data.db.model.DbAwsConfig
import com.peldano.shared.data.db.model.DbDutyStatusLabel
import com.peldano.shared.data.db.model.DbEld
import com.peldano.shared.data.db.model.DbIFTAData
import com.peldano.shared.data.db.model.DbUser
import java.lang.reflect.Method
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.internal.Lambda
import org.json.JSONObject

/**
 * One function object whose body is chosen by [selector]; [captured] is the value that body works on.
 */
class DispatchLambda(val selector: Int, val captured: Any?) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Dispatch happens on every call, not at construction, so a selector paired with the wrong
     * captured or input type only fails here, with a ClassCastException.
     */
    override fun invoke(input: Any?): Any? = when (selector) {

        0 -> {
            // Unregisters the captured callback from the shared choreographer; the input is
            // ignored.
            FrameClock.choreographer.removeFrameCallback(captured as Choreographer.FrameCallback)
            Unit
        }

        1 -> {
            // Input is the effect job's failure cause, or null when it completed normally, and is
            // wrapped into the CancellationException used as the shutdown reason.
            val cause = input as Throwable?
            val causeOf: CancellationException = cancellationOf("Recomposer effect job completed", cause)
            val recomposer = captured as Recomposer
            // State is read and changed under the recomposer's lock so that another thread never
            // sees a half-applied transition.
            synchronized(recomposer.stateLock) {
                val cont = recomposer.runnerJob
                // With a runner job still present, shutdown has two phases: the state becomes
                // ShuttingDown, the runner is cancelled, its pending continuation is dropped, and
                // a further handler is attached to run when the runner completes. Without a
                // runner, the cause is kept and the state goes straight to ShutDown.
                if (cont != null) {
                    recomposer._state.value = Recomposer.State.ShuttingDown
                    cont.cancel(causeOf)
                    recomposer.workContinuation = null
                    cont.invokeOnCompletion(SwitchLambda(recomposer, 24, cause))
                } else {
                    recomposer.closeCause = causeOf
                    recomposer._state.value = Recomposer.State.ShutDown
                }
            }
            Unit
        }

        2 -> {
            (captured as MotionService).onFrame(input)
            Unit
        }

        3 -> {
            // Branches 3 to 5 accept any Number and narrow it with Kotlin's conversions, so 2.9
            // passed to the Int branch becomes 2, and a Long outside Int range wraps.
            val value: Float = (input as Number).toFloat()
            (captured as FloatSetter).set(value)
            Unit
        }

        4 -> {
            val value: Int = (input as Number).toInt()
            (captured as IntSetter).set(value)
            Unit
        }

        5 -> {
            val value: Long = (input as Number).toLong()
            (captured as LongSetter).set(value)
            Unit
        }

        6 -> {
            (captured as ValueHolder).value = input
            Unit
        }

        // Returns the counter's value from before the increment, 0 on the first call and 1 on the
        // next; the input is ignored.
        7 -> ((captured as SetBuilder<*>).counter as AtomicInteger).getAndIncrement()

        8 -> {
            // Branches 8 to 12 differ only in the map type they read: each passes every key and
            // value pair to the handler in the map's iteration order, and an empty map makes no
            // calls.
            val handler = input as FieldEventHandler
            for ((k, v) in (captured as FieldMapA).map) {

                handler.onField(k, v)
            }
            Unit
        }

        9 -> {
            val handler = input as FieldEventHandler
            for ((k, v) in (captured as FieldMapB).map) {

                handler.onField(k, v)
            }
            Unit
        }

        10 -> {
            val handler = input as FieldEventHandler
            for ((k, v) in (captured as FieldMapC).map) {

                handler.onField(k, v)
            }
            Unit
        }

        11 -> {
            val handler = input as FieldEventHandler
            for ((k, v) in (captured as FieldMapD).map) {

                handler.onField(k, v)
            }
            Unit
        }

        12 -> {
            val handler = input as FieldEventHandler
            for ((k, v) in (captured as FieldMapE).map) {

                handler.onField(k, v)
            }
            Unit
        }

        13 -> {
            // Returns true only for a member whose kind is DECLARATION and whose containing class
            // has a fully qualified name that is a key of the binary map. Any other kind gives
            // false without looking at the container, while a DECLARATION whose container is not a
            // class throws at the cast.
            val member = input as CallableMemberDescriptor

            if (member.kind == CallableMemberDescriptor.Kind.DECLARATION) {

                val cd = member.containingDeclaration as ClassDescriptor

                ClassIdTable.binaryMap.containsKey(DescriptorNames.fqNameOf(cd))
            } else false
        }

        // Builds an invariant type, using the input module's built-ins and the captured source's
        // type.
        19 -> (input as DescriptorModule).builtIns.createType(Variance.INVARIANT, (captured as TypeSource).type())

        20 -> {
            val key = ((input as Map.Entry<*, *>).key as String)
            // Keeps a header entry only when its lowercased name is absent from the signing header
            // set and the filter accepts the name as written; a non-String key throws.
            !SigningKeys.headers.contains(key.lowercase()) && (captured as HeaderFilter).accepts(key)
        }

        // Reads the captured byte source at the index given by the input, narrowed to Int.
        21 -> (captured as ByteSource).at((input as Number).toInt())

        22 -> W8.i_2.S0(captured as CharSequence, input as K7.g_2)

        23 -> {
            // Each event subtype becomes one formatter call whose first argument is a label. Only
            // the fields that subtype has are passed: location is left out for login and cert
            // events, heading is passed only for cert events, and a null location gives null
            // latitude and longitude.
            val formatter = captured as EventFormatter

            when (val event = input as EldEvent) {

                is IntermediateEvent -> formatter.format("IntermediatePrecise",
                    event.time,
                    event.date,
                    event.status,
                    lat = event.location?.latitude,
                    lon = event.location?.longitude,
                    code = event.code,
                    speed = event.diagnostic.speed,
                    accuracy = event.diagnostic.accuracy)

                is EngineEvent -> formatter.format(if (event.engineOn) "EngineOnPrecise" else "EngineOffPrecise",
                    event.time,
                    event.date,
                    event.status,
                    lat = event.location?.latitude,
                    lon = event.location?.longitude,
                    speed = event.diagnostic.speed,
                    accuracy = event.diagnostic.accuracy)

                is LoginEvent -> formatter.format(if (event.login) "Login" else "Logout",
                    event.time,
                    event.date,
                    event.status,
                    speed = event.diagnostic.speed,
                    accuracy = event.diagnostic.accuracy)

                is CertEvent -> formatter.format("Cert${event.certificationNumber.toInt()}",
                    event.time,
                    event.date,
                    event.status,
                    heading = event.heading)

                is DutyStatusChangeEvent -> formatter.format(event.type.name,
                    event.time,
                    event.date,
                    event.status,
                    lat = event.location?.latitude,
                    lon = event.location?.longitude,
                    code = event.code,
                    speed = event.diagnostic.speed,
                    accuracy = event.diagnostic.accuracy)

                is ErrorEvent -> formatter.format(event.category.name,
                    event.time,
                    event.date,
                    event.status,
                    diagnosticCode = when (event.code) {
                        // Each error code maps to one fixed upper snake case name, and that name
                        // is sent as the diagnostic code.
                        ErrorCode.DataMissingDiagnostic -> "DATA_MISSING_DIAGNOSTIC"
                        ErrorCode.DataTransferDiagnostic -> "DATA_TRANSFER_DIAGNOSTIC"
                        ErrorCode.EngineSyncDiagnostic -> "ENGINE_SYNC_DIAGNOSTIC"
                        ErrorCode.OtherDiagnostic -> "OTHER_DIAGNOSTIC"
                        ErrorCode.PowerDiagnostic -> "POWER_DIAGNOSTIC"
                        ErrorCode.UnidentifiedDiagnostic -> "UNIDENTIFIED_DIAGNOSTIC"
                        ErrorCode.DataStorageMalfunction -> "DATA_STORAGE_MALFUNCTION"
                        ErrorCode.TimingMalfunction -> "TIMING_MALFUNCTION"
                        ErrorCode.PowerMalfunction -> "POWER_MALFUNCTION"
                        ErrorCode.PositionMalfunction -> "POSITION_MALFUNCTION"
                        ErrorCode.OtherMalfunction -> "OTHER_MALFUNCTION"
                        ErrorCode.EngineSyncMalfunction -> "ENGINE_SYNC_MALFUNCTION"
                        ErrorCode.DataTransferMalfunction -> "DATA_TRANSFER_MALFUNCTION"
                    },
                    speed = event.diagnostic.speed,
                    accuracy = event.diagnostic.accuracy)
            }
        }

        24 -> {
            // The text is built with unquoted keys and interpolated values. Numbers and eventType
            // are written bare, the strings in double quotes; the driver's text is escaped as JSON.
            val event = input as CommentEvent
            // The trimIndent call removes the common indentation and the blank first and last
            // lines, so the text starts at the opening brace.
            val comment = event.comment

            """
            {
                comment: { 
                    timestamp:${comment.timestamp},
                    text: ${JSONObject.quote(comment.text)},
                    originator: "${comment.originator}",
                    driverLocation:"${comment.driverLocation}"
                },
                eventType: ${event.eventType},
                eventTimestamp: ${event.eventTimestamp}
            }
        """.trimIndent()
        }

        25 -> {
            // Uses the same layout as branch 24 for IFTA records: the coordinates, timestamp and
            // odometer are written bare and only the vin is quoted.
            val data = input as IftaData

            """
            { 
                latitude: ${data.latitude},
                longitude: ${data.longitude},
                timestamp:${data.timestamp}, 
                odometer: ${data.odometer},
                vin: "${data.vin}" 
           }
        """.trimIndent()
        }

        26 -> {
            // The new lazy package descriptor gets the same storage manager as the holder it
            // belongs to.
            val module = captured as PackageHolder

            LazyPackageDescriptor(module, input as FqName, storageManager = module.storageManager)
        }

        // With no predicate set, every input passes; otherwise the predicate's result decides.
        27 -> (captured as PredicateHolder).predicate?.test(input) ?: true

        28 -> {
            val cache = captured as Cache

            // Nothing is recorded while the cache is paused; the paused flag is read before the
            // lock is taken.
            if (!cache.paused) {

                synchronized(cache.lock) {

                    // Entry and key must already be set when this runs; the non-null assertions
                    // throw NullPointerException otherwise.
                    val entry = cache.entry!!
                    val key = entry.key!!
                    val index: Int = entry.index
                    var bucket = entry.bucket
                    // The bucket is created on the first record and stored both on the entry and
                    // in the entry's map under the key, so later calls reuse the same bucket.
                    if (bucket == null) {

                        bucket = Bucket()
                        entry.bucket = bucket
                        entry.map.set(key, bucket)
                    }

                    entry.record(input, index, key, bucket)
                }
            }
            Unit
        }

        else -> {
            // Keeps a reflected method unless it is synthetic or, for an enum class, it is the
            // implicit values() with no parameters or valueOf(String). For example,
            // valueOf(String) on an enum is rejected, while a method with that name on a plain
            // class passes.
            val method = (input as Method)

            !method.isSynthetic
                    && !((captured as EnumCheck).enumClass.isEnum
                    && when (method.name) {
                                 "values" -> method.parameterTypes.size == 0
                                "valueOf" -> method.parameterTypes.contentEquals(arrayOf(String::class.java))
                                else -> false
                            })
        }
    }
}
