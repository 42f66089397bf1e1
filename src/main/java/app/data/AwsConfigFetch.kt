/*
 * Reads one stored AWS configuration from the shared realm. An empty table gives a success result
 * that holds null, not an error.
 */
package app.data

import app.result2.SuccessResult
import com.peldano.shared.data.db.model.DbAwsConfig

class AwsConfigFetch(private val repository: AwsConfigRepository) {

    suspend fun run(): SuccessResult<DbAwsConfig?> {

        val config = repository.realm.value
            .query(DbAwsConfig::class, "TRUEPREDICATE").first().find()

        return SuccessResult(config)
    }
}
