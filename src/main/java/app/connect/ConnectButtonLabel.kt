/*
 * Two composable labels for use inside a row, each showing a fixed uppercase button caption.
 */
package app.connect

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
fun RowScope.connectButtonLambda() {
    Text("CONNECT")
}

@Composable
fun RowScope.continueDisconnectedButtonLambda() {
    Text("CONTINUE DISCONNECTED")
}
