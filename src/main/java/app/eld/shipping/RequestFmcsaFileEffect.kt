/*
 * Certifies fileName through updateCertDay, then reloads the logs through mode 0, which ignores
 * the certify result.
 */
package app.eld.shipping

// Эффект для подписи дней
internal class RequestFmcsaFileEffect(private val viewModel: LogsViewModel, private val fileName: String) {
    suspend fun run() {
        HosEventsListener(viewModel, 0)(viewModel.updateCertDay.certify(fileName))

    }
}
