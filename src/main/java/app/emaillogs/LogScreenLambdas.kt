/*
 * Draws one fixed piece of a log-sending screen, chosen by the index given at construction: a
 * centered title, back icons, title rows with weighted spacers, or semi-bold field labels. Callers
 * use the nine prebuilt companion instances, indexes 0 through 8. They call them from within a
 * composition, because invoke is composable. Each call only emits UI and reads or keeps no state.
 */
package app.emaillogs

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

class LogScreenLambdas(private val screenIndex: Int) {
    @Composable
    operator fun invoke() {
        // Any index outside 0 to 7 goes through the else branch to the Data Transfer Type label,
        // including negative indexes and indexes above 8.
        when (screenIndex) {
            0 -> Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = "ELD Information Packet",
                    color = Color.White,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold
                )
            }
            // This is the auto-mirrored arrow, so it flips in right-to-left layouts, unlike the
            // plain Filled arrow that indexes 3 and 6 use.
            1 -> Icon(
                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                contentDescription = "Back"
            )
            2 -> Row(modifier = Modifier.fillMaxWidth()) {
                // The uneven weights of 0.9 and 1.0 split the spare width so the title sits
                // slightly left of center. For example, with 390 spare dp the left spacer gets
                // about 185 and the right spacer about 205.
                Spacer(modifier = Modifier.weight(0.9f))
                Text(
                    text = "Email Logs",
                    color = Color.White,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold
                )
                Spacer(modifier = Modifier.weight(1.0f))
            }
            3 -> Icon(
                imageVector = Icons.Filled.ArrowBack,
                contentDescription = "OnBack"
            )
            4 -> Text(
                text = "Recipient Email",
                fontWeight = FontWeight.SemiBold
            )
            5 -> Row(modifier = Modifier.fillMaxWidth()) {
                // Same weighted layout as index 2, with a different title.
                Spacer(modifier = Modifier.weight(0.9f))
                Text(
                    text = "Send Logs",
                    color = Color.White,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold
                )
                Spacer(modifier = Modifier.weight(1.0f))
            }
            6 -> Icon(
                imageVector = Icons.Filled.ArrowBack,
                contentDescription = "OnBack"
            )
            7 -> Text(
                text = "Comment",
                fontWeight = FontWeight.SemiBold
            )
            else -> Text(
                text = "Data Transfer Type",
                fontWeight = FontWeight.SemiBold
            )
        }
    }

    companion object {
        val eldInfoHeader = LogScreenLambdas(0)
        val backIcon = LogScreenLambdas(1)
        val emailLogsSection = LogScreenLambdas(2)
        val onBackIcon = LogScreenLambdas(3)
        val recipientEmailLabel = LogScreenLambdas(4)
        val sendLogsSection = LogScreenLambdas(5)
        val onBackNavIcon = LogScreenLambdas(6)
        val commentLabel = LogScreenLambdas(7)
        val dataTransferTypeLabel = LogScreenLambdas(8)
    }
}
