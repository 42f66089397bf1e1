/*
 * Sends a list of GPS point strings through the IftaRemoteSource client and succeeds only when the
 * response's saveTruckGps flag is true. The point count is logged before sending. Null data or a
 * false flag gives an ErrorResult containing the whole response.
 */
package app.network

import app.appsync.GraphqlRequest
import app.error.ErrorInfo
import app.hos.config.SaveTruckGpsConfig
import app.hos.config.SaveTruckGpsInput
import app.logging2.AppLog
import app.result2.ErrorResult
import app.result2.Result
import app.result2.SuccessResult

class SaveIftaDataMutation(
    private val points: List<String>,
    private val repository: IftaRemoteSource
) {
    suspend operator fun invoke(): Result<*> {
        AppLog.log("IFTAData sent ${points.size} points")
        val request = GraphqlRequest(14, SaveTruckGpsInput(points))
        val syncResponse = repository.appsyncClient.execute(request)
        val configData = syncResponse.data as SaveTruckGpsConfig?

        return if (configData?.saveTruckGps == true) {
            SuccessResult(Unit)
        } else {
            ErrorResult(ErrorInfo("Graphql SaveTruckGps not save dataIFTA and response is $syncResponse"))
        }
    }
}
