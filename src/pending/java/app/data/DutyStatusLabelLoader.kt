package app.data

import app.result2.SuccessResult
import com.peldano.shared.data.db.model.DbDutyStatusLabel

internal class DutyStatusLabelLoader(private val repository: DutyStatusRepository) {
    suspend operator fun invoke() = SuccessResult(repository.database.value.f(DbDutyStatusLabel::class, "TRUEPREDICATE").b().s())
}
