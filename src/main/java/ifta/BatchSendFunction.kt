/*
 * Uploads stored IFTA points one batch at a time. It fetches up to BATCH records, sends them in
 * one mutation, and deletes them only after the send succeeds. A failed send returns its
 * ErrorResult and leaves the points stored for the next call.
 */
package ifta

import app.data.DeleteRecordById
import app.data.IftaDataListFetch
import app.data.IftaRepository
import app.network.IftaRemoteSource
import app.network.SaveIftaDataMutation
import app.result2.ErrorResult
import app.result2.IFTAData
import app.result2.Result
import app.result2.SuccessResult
import org.json.JSONObject

/** Sends the oldest stored truck GPS points with saveTruckGps; the points sent are deleted. */
class BatchSendFunction(private val repository: IftaRepository, private val remoteSource: IftaRemoteSource) {
    suspend operator fun invoke(): Result<*> {
        val points = when (val stored = repository.safeExecute { IftaDataListFetch(repository, BATCH).run() }) {
            is SuccessResult -> stored.data.ifEmpty { return stored }
            is ErrorResult -> return stored
        }
        val sent = remoteSource.safeExecute.execute { SaveIftaDataMutation(points.map(::literal), remoteSource)() }
        if (sent is ErrorResult) return sent
        return repository.safeExecute { points.forEach { DeleteRecordById(repository, it.timestamp).run() }; SuccessResult(Unit) }
    }

    private fun literal(p: IFTAData) =
        "{timestamp: ${p.timestamp}, VIN: ${p.VIN?.let(JSONObject::quote)}, latitude: ${p.latitude}, longitude: ${p.longitude}, odometer: ${p.odometer}}"

    private companion object {
        const val BATCH = 100
    }
}
