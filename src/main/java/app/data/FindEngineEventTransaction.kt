/*
 * Finds the most recent stored event of one type, optionally before a cutoff.
 */
package app.data

import app.error.ErrorInfo
import app.hos.model.HosEvent
import app.result2.ErrorResult
import app.result2.Result
import app.result2.SuccessResult
import kotlin.reflect.KClass

/** The driver's newest stored event of [type] before [before] (any time when null); an ErrorResult when there is none. */
class FindEngineEventTransaction<T : HosEvent>(
    private val repository: HosEventRepository, private val driverId: String, private val type: KClass<T>, private val before: Long?,
) : suspend () -> Result<T> {
    /**
     * ClearEvents returns events oldest first, so lastOrNull picks the newest match. The cutoff is
     * strict: events at 100, 200 and 300 with before = 300 give the one at 200.
     */
    override suspend fun invoke(): Result<T> =
        ClearEvents(repository, driverId).run().data.filterIsInstance(type.java).lastOrNull { before == null || it.time < before }
            ?.let { SuccessResult(it) } ?: ErrorResult(ErrorInfo("No ${type.simpleName} for $driverId"))
}
