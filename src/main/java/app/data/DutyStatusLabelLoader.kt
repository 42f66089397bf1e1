/*
 * Returns the first stored duty status label as a success, which holds null when no label is
 * stored.
 */
package app.data

import app.result2.SuccessResult
import com.peldano.shared.data.db.model.DbDutyStatusLabel

internal class DutyStatusLabelLoader(private val repository: DutyStatusRepository) {
    suspend operator fun invoke() = SuccessResult(repository.database.value.query(DbDutyStatusLabel::class, "TRUEPREDICATE").first().find())
}
