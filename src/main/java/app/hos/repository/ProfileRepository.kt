/*
 * Stores the driver's chosen duty status label and works out which label to show for a given duty
 * status.
 */
package app.hos.repository

import app.data.DutyStatusLabelLoader
import app.data.DutyStatusRepository
import app.data.SaveDutyStatusLabel
import app.result2.DutyStatusLabeled
import app.result2.Result
import app.result2.SuccessResult
import com.peldano.shared.data.db.model.DbDutyStatusLabel
import eld.model.DutyStatus

/** The driver's last chosen duty status label, kept in the local database. */
class ProfileRepository internal constructor(private val dutyStatusDbSource: DutyStatusRepository) {
    suspend fun saveLabel(label: String): Result<Unit> = dutyStatusDbSource.safeExecute {
        SaveDutyStatusLabel(dutyStatusDbSource, DbDutyStatusLabel().also { it.label = label })()
    }

    /** [dutyStatus] with the saved label when that label is one of its labels, else its first label. */
    suspend fun getDutyStatus(dutyStatus: DutyStatus): Result<DutyStatusLabeled> = dutyStatusDbSource.safeExecute {
        val saved = DutyStatusLabelLoader(dutyStatusDbSource)().data?.label
        val labels = DutyStatusLabeled.LABELS.filterValues { it == dutyStatus }.keys
        // E.g. if LABELS maps keys X and Y to dutyStatus and Y was saved, the answer is Y. A saved
        // label of another status falls back to the first key filterValues yields. A status with
        // no key uses its enum name.
        SuccessResult(DutyStatusLabeled(dutyStatus, saved?.takeIf { it in labels } ?: labels.firstOrNull() ?: dutyStatus.name))
    }
}
