/*
 * Runs a write transaction on the shared realm with a DispatchLambda built from code 14 and the
 * given configuration. It then reports success with Unit once the write returns.
 */
package app.data

import app.result2.SuccessResult
import app.dispatch3.DispatchLambda
import com.peldano.shared.data.db.model.DbAwsConfig

class AwsConfigSave(private val repository: AwsConfigRepository, private val config: DbAwsConfig) {

    suspend operator fun invoke(): SuccessResult<Unit> {

        repository.realm.value.write(DispatchLambda(14, config))

        return SuccessResult(Unit)
    }
}
