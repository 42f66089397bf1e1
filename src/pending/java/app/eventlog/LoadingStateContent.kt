/*
 * Picks the composable to show from a shared int state: 0 shows the log content, 1 a loading
 * indicator, and 2 the result with retry and select callbacks. Any other value shows nothing.
 */
package app.eventlog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import app.solretix.SolreTixContent
import app.loading.LoadingIndicator
import app.result2.CertDay
import app.util.ResultContent

/** Shows the log, a loading indicator or the result, depending on [state]. */
fun loadingStateContent(
    label: String,
    timeoutMillis: Long?,
    items: List<*>,
    tags: List<*>,
    result: CertDay,
    onRetry: () -> Unit,
    onSelect: (Any?) -> Unit,
    state: MutableIntState,
): @Composable () -> Unit = {
    when (state.intValue) {
        0 -> SolreTixContent(label, timeoutMillis, items, tags)

        1 -> LoadingIndicator()

        2 -> ResultContent(result, onRetry, onSelect)

        else -> {}
    }
}
