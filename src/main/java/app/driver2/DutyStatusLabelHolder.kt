package app.driver2

import app.hos.repository.ProfileRepository
import javax.inject.Inject

/**
 * Holds the injected ProfileRepository only; the class declares no members that use it.
 */
class DutyStatusLabelHolder @Inject constructor(private val dutyStatusLabelRepository: ProfileRepository)
