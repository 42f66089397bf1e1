/*
 * Collects a finger-drawn signature as a list of strokes and draws them on a bordered pad. AGREE
 * is offered only for a known day with a signature. The strokes are remembered per [date], so a
 * different day starts with an empty pad. AGREE hands just the day start to onCertify before
 * calling onBack. The statement, the certified note and the day summary are shown read-only.
 */
package app.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.result2.CertDay
import app.solretix.drawSummary
import app.hos.service.DutyStatusEvent as DutyInterval
import app.solretix.ButtonLabelLambda

/**
 * Certifying the day that starts at [date] (one of [days]): the statement, the driver's signature
 * and the day's chart. AGREE certifies the day and goes back; NOT Ready goes back only.
 */
@Composable
fun CertifyScreen(
    timeZone: String,
    dateText: String,
    date: Long?,
    days: Set<Long>,
    details: List<DutyInterval>,
    status: CertDay?,
    onCertify: (Long) -> Unit,
    onBack: () -> Any,
) {
    // Each stroke of the signature, as the points the finger passed.
    val strokes = remember(date) { mutableStateListOf<List<Offset>>() }
    Column(Modifier.fillMaxSize().background(Color.White)) {
        // The back icon calls onBack, the same as NOT Ready.
        TopAppBar(
            title = { Text("Certify $dateText") },
            navigationIcon = { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back", Modifier.clickable { onBack() }) },
        )
        Column(Modifier.padding(15.dp), Arrangement.spacedBy(10.dp)) {
            Text("I hereby certify that my data entries and my record of duty status for this 24-hour period are true and correct.")
            // The note appears only when status exists and isCertified is true; a null status
            // shows nothing.
            if (status?.isCertified == true) Text("This day is certified ($timeZone).")
            Box(
                Modifier.fillMaxWidth().height(150.dp).border(1.dp, Color.Gray)
                    .semantics { contentDescription = "Signature" }
                    .pointerInput(Unit) {
                        // A drag opens a new one-point stroke. Each move replaces the last stroke
                        // with a copy plus the new point, which the snapshot list sees as a change
                        // and redraws. For example, starting at (10,10) and moving to (12,11)
                        // gives [(10,10),(12,11)].
                        detectDragGestures({ strokes.add(listOf(it)) }) { change, _ ->
                            strokes[strokes.lastIndex] = strokes.last() + change.position
                        }
                    }
                    // A tap leaves a dot.
                    .pointerInput(Unit) { detectTapGestures { strokes.add(listOf(it, it)) } }
                    .drawBehind {
                        // Consecutive points are joined, so a lone point draws nothing. A tap's
                        // doubled point draws a round-capped dot 3 px wide.
                        for (stroke in strokes) for ((a, b) in stroke.zipWithNext()) drawLine(Color.Black, a, b, 3f, StrokeCap.Round)
                    },
            ) {
                // The hint shows only while no stroke exists.
                if (strokes.isEmpty()) Text("Sign here", Modifier.align(Alignment.Center), Color.Gray)
            }
            // Emptying the list brings back the hint and disables AGREE.
            Button({ strokes.clear() }) { ButtonLabelLambda.clearSignatureLabel(this) }
            Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                Button({ onBack() }) { ButtonLabelLambda.notReadyLabel(this) }
                // The enabled check guarantees date is non-null whenever this click runs, so
                // date!! cannot throw. onCertify runs before onBack.
                Button({ onCertify(date!!); onBack() }, enabled = date != null && date in days && strokes.isNotEmpty()) { ButtonLabelLambda.agreeLabel(this) }
            }
            // The summary is drawn even when date is null.
            drawSummary(date, details)
        }
    }
}
