package app.hos.repository

import app.data.DutyStatusRepository
import app.data.SaveDutyStatusLabel
import app.result2.Result
import com.peldano.shared.data.db.model.DbDutyStatusLabel

/** The driver's last chosen duty status label, kept in the local database. */
class ProfileRepository internal constructor(private val dutyStatusDbSource: DutyStatusRepository) {
    suspend fun saveLabel(label: String): Result<Unit> = dutyStatusDbSource.safeExecute {
        SaveDutyStatusLabel(dutyStatusDbSource, DbDutyStatusLabel().also { it.label = label })()
    }
}
