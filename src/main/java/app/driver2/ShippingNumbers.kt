/*
 * Sends the driver's shipping or trailer numbers to the backend as hand-built GraphQL mutations
 * through AppsyncExecutor, each run inside SafeExecutor. UpdateShippingNumber and
 * UpdateTrailerNumber only hold the ShippingRepository that does the work.
 */
package app.driver2

import app.appsync.AppsyncExecutor
import app.appsync.AppsyncMutation
import app.error.ErrorInfo
import app.executor.SafeExecutor
import app.hos.config.MutationShippingNumberDataSerializer
import app.hos.config.MutationTrailerNumberDataSerializer
import app.hos.config.ShippingNumberInput
import app.hos.config.TrailerNumberInput
import app.result2.ErrorResult
import app.result2.Result
import app.result2.SuccessResult
import org.json.JSONArray

/** Replaces the driver's shipping document numbers on the backend. */
class UpdateShippingNumber(val repository: ShippingRepository)

/** Replaces the driver's trailer numbers on the backend. */
class UpdateTrailerNumber(val repository: ShippingRepository)

/**
 * Sends the whole list with updateShippingNumber or updateTrailerByDriver; each answers with the
 * list the backend keeps. The numbers go as a JSON string list, so their quotes are escaped.
 */
class ShippingRepository(private val executor: SafeExecutor, private val appsyncClient: AppsyncExecutor) {
    /**
     * Success carries the list the backend answered with, not the one sent; a response without
     * data becomes an ErrorResult naming the input.
     */
    suspend fun updateShippingNumbers(value: List<String>): Result<List<String>> = executor {
        val input = ShippingNumberInput(value)
        // JSONArray's toString writes quotes and escapes, so a list of A1 and B2 enters the query
        // as ["A1","B2"].
        val query = "updateShippingNumber(input: {shippingNumber: ${JSONArray(input.shippingNumber)}}) { shippingNumber }"
        appsyncClient.execute(AppsyncMutation(query, MutationShippingNumberDataSerializer)).data?.let { SuccessResult(it.updateShippingNumber.shippingNumber) }
            ?: ErrorResult(ErrorInfo("Graphql updateShippingNumber not saved for $input"))
    }

    /**
     * Works like updateShippingNumbers, with the updateTrailerByDriver mutation and the
     * trailerNumber field.
     */
    suspend fun updateTrailerNumbers(value: List<String>): Result<List<String>> = executor {
        val input = TrailerNumberInput(value)
        val query = "updateTrailerByDriver(input: {trailerNumber: ${JSONArray(input.trailerNumber)}}) { trailerNumber }"
        appsyncClient.execute(AppsyncMutation(query, MutationTrailerNumberDataSerializer)).data?.let { SuccessResult(it.updateTrailerByDriver.trailerNumber) }
            ?: ErrorResult(ErrorInfo("Graphql updateTrailerByDriver not saved for $input"))
    }
}
