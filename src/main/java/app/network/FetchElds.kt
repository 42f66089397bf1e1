/*
 * Fetches one ELD profile through the source's AppSync client and wraps it as a Result.
 */
package app.network

import api.model.ApiEld
import app.error.ErrorInfo
import app.notification.HosEldQuery
import app.result2.ErrorResult
import app.result2.Result
import app.result2.SuccessResult

/** Runs hosEld: the signed-in driver's ELD profile. */
class FetchElds(private val source: EldApiSource) : suspend () -> Result<ApiEld> {
    override suspend fun invoke(): Result<ApiEld> {
        val response = source.appsyncClient.execute(HosEldQuery())
        // A missing data, hosEld or payload gives an ErrorResult that quotes the response's error.
        val eld = response.data?.hosEld?.payload ?: return ErrorResult(ErrorInfo("Graphql hosEld: ${response.error}"))
        return SuccessResult(eld)
    }
}
