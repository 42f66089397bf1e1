/*
 * Builds the hosSendOutputFile mutation from the driver's request, sends it through the AppSync
 * executor, and turns the reply's flag into a Result.
 */
package app.auth

import app.appsync.AppsyncExecutor
import app.appsync.AppsyncMutation
import app.error.ErrorInfo
import app.executor.SafeExecutor
import app.hos.config.MutationSendFmcsaFileDataSerializer
import app.hos.config.QuoteString.Companion.quoteStrings
import app.hos.config.SendInput
import app.result2.ErrorResult
import app.result2.Result
import app.result2.SuccessResult
import eld.model.NotificationChannel

/** What the driver gives for the officer: the inspection code and the way the logs go (WEB or EMAIL). */
data class RequestFmcsaFileParams(val comment: String, val inspectionType: NotificationChannel)

/**
 * Asks the server (hosSendOutputFile) to send the driver's logs, the FMCSA output file, to an
 * officer; off the main thread, a failure comes back as an ErrorResult.
 */
class RequestSendFMCSAFile(private val executor: SafeExecutor, private val appsyncClient: AppsyncExecutor) {
    suspend fun sendFmcsaFileRequest(params: RequestFmcsaFileParams): Result<Boolean> = executor {
        val input = SendInput(params.comment, params.inspectionType)
        // The comment goes through quoteStrings to become a GraphQL string literal; sendType's
        // text is written unquoted, as an enum value.
        val body = "hosSendOutputFile(input: {comment: ${quoteStrings(input.comment)}, sendType: ${input.sendType}})"
        val response = appsyncClient.execute(AppsyncMutation(body, MutationSendFmcsaFileDataSerializer))
        // Only an explicit true counts: false, null data or a missing field all give an
        // ErrorResult whose message holds the whole response.
        if (response.data?.hosSendOutputFile == true) SuccessResult(true)
        else ErrorResult(ErrorInfo("Graphql SendOutputFile not sent, response is $response"))
    }
}
