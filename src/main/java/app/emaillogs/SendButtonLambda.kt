/*
 * Composable content for a row that emits a single SEND text, with one shared instance kept in the
 * companion.
 */
package app.emaillogs

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

class SendButtonLambda {
    @Composable
    operator fun invoke(scope: RowScope) {
        Text(text = "SEND")
    }

    companion object {
        val sendButtonInstance = SendButtonLambda()
    }
}
