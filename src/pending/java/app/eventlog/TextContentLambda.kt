package app.eventlog

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.pattern.ParseException
import app.pattern.ParseResult
import app.pattern.ensureAvailable
import app.result2.Colors
import app.util.DpConverter

/** Fills the available space and shows [label] centered. */
fun centeredLabelContent(label: String): @Composable () -> Unit = {
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        // The label is drawn in the primary color at size 20, converted through DpConverter, with
        // the weight taken from J0.k_2.x.
        Text(
            text = label,
            color = Colors.primary,
            fontSize = DpConverter.toSp(20),
            fontWeight = J0.k_2.x,
        )
    }
}

/** Accepts the single character at the given index when it is one of [label]. */
fun oneOfParser(label: String): (String, Int) -> ParseResult = { str, index ->
    ensureAvailable(index, 1, str)
    val current = str[index]
    label.firstOrNull { it == current }?.let { ParseResult(index + 1, it) } ?: throw ParseException(
        str,
        index,
        "expected one of `$label` found $current",
    )
}
