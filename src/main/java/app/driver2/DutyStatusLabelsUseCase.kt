package app.driver2

import app.hos.repository.ProfileRepository
import app.result2.DutyStatusLabeled as DutyStatusLabels
import app.result2.Result
import app.result2.SuccessResult
import javax.inject.Inject

/**
 * Провайдер записей статуса.
 */
class DutyStatusLabelsUseCase @Inject constructor(private val dutyStatusLabelRepository: ProfileRepository) {

    /**
     * runner all possible duty status labels
     * @return Result список меток статуса
     */
    suspend fun getDutyStatusLabels(): Result<List<DutyStatusLabels>> = SuccessResult(DutyStatusLabels.LABELS.map { (label, status) -> DutyStatusLabels(status!!, label) })
}
