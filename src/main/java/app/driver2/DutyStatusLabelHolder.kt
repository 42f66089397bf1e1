package app.driver2

import app.hos.repository.ProfileRepository
import eld.model.DutyStatus
import javax.inject.Inject

/**
 * The label of a duty status, as the driver last picked it.
 */
class DutyStatusLabelHolder @Inject constructor(private val dutyStatusLabelRepository: ProfileRepository) {
    suspend operator fun invoke(dutyStatus: DutyStatus) = dutyStatusLabelRepository.getDutyStatus(dutyStatus)
}
