package app.data

import app.executor.SafeExecutor
import app.hos.model.DutyStatusChangeEvent
import app.hos.model.HosEvent
import app.result2.Result
import app.result2.SuccessResult
import io.realm.kotlin.Realm
import kotlin.reflect.KClass

class HosEventRepository(val safeExecute: SafeExecutor) {

    /**
     * The shared realm is fetched on first use and then reused.
     */
    val realm: Realm by lazy {
        RealmSchemaProvider.realm
    }

    val executor: SafeExecutor get() = safeExecute

    /** The driver's newest stored event of [type], or null. */
    suspend fun getEngineEvent(driverId: String, type: KClass<out HosEvent>): Result<HosEvent?> =
        safeExecute { SuccessResult(ClearEvents(this, driverId).run().data.lastOrNull { type.isInstance(it) }) }

    /** The duty status in effect at [fromTime]: the driver's last status change before it, or null. */
    suspend fun getEngineEvent(driverId: String, fromTime: Long): Result<HosEvent?> =
        safeExecute { SuccessResult(ClearEvents(this, driverId).run().data.lastOrNull { it is DutyStatusChangeEvent && it.time < fromTime }) }

    suspend fun execute(task: SetEventOfflineTask): Result<Unit> = safeExecute { task.run() as Result<Unit> }

    suspend fun execute(task: ClearEvents): Result<List<HosEvent>> = safeExecute { task.run() }

    suspend fun execute(task: SyncDriverComments): Result<Any> = safeExecute { SuccessResult(task.run()) }

    suspend fun execute(task: SyncEventTimeRange): Result<Unit> = safeExecute { SuccessResult(task.run()) }

    /** Stores the changed event over its stored copy, keeping that copy's offline flag. */
    suspend fun updateEvent(event: HosEvent): Result<Unit> = safeExecute { ClearEventOfflineTask(this, event).run() as Result<Unit> }
}
