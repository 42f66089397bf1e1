/*
 * A completion handler that logs the same fixed line whatever the outcome, ignoring the Throwable,
 * which is null on normal completion.
 */
package app.hos.service

import app.logging2.AppLog

internal object JobCompletionLogger : (Throwable?) -> Unit {
    override fun invoke(it: Throwable?) {
        AppLog.log("IFTADataService job completed")
    }
}
