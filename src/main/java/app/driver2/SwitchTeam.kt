/*
 * Asks the backend to hand driving to the team's other driver with a bare switchTeam mutation, run
 * inside SafeExecutor.
 */
package app.driver2

import app.appsync.AppsyncExecutor
import app.appsync.AppsyncMutation
import app.error.ErrorInfo
import app.executor.SafeExecutor
import app.hos.config.SwitchTeamDataSerializer
import app.result2.ErrorResult
import app.result2.Result
import app.result2.SuccessResult

/** Hands the truck to the other driver of the team with the switchTeam mutation. */
class SwitchTeam(private val executor: SafeExecutor, private val appsyncClient: AppsyncExecutor) {
    suspend fun getToken(): Result<Boolean> = executor {
        val response = appsyncClient.execute(AppsyncMutation("switchTeam", SwitchTeamDataSerializer))
        // Only switchTeam equal to true counts as success; false, null or missing data give an
        // ErrorResult holding the whole response.
        if (response.data?.switchTeam == true) SuccessResult(true)
        else ErrorResult(ErrorInfo("Graphql switchTeam not done, response is $response"))
    }
}
