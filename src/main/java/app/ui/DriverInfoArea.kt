/*
 * Shows the driver, co-driver and truck from the dashboard's DriverInfoItems, and the trailer and
 * shipping document lists from EldViewModel's state, each list with an EDIT button. A remembered
 * index chooses which list the editing dialog works on. The dialog and its handlers share the
 * shipping state and the too-long flag held here.
 */
package app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.viewmodel.compose.viewModel
import app.adapters.DialogContent
import app.driver.DriverInfoItems
import app.eld.shipping.EldViewModel
import app.solretix.EventEditLambda
import app.solretix.EventInputLambda
import kotlin.jvm.internal.Ref

/** The surface a dialog's body is drawn on. */
@Composable
fun DialogSurface(content: @Composable () -> Unit) = Surface(content = content)

/**
 * The dashboard's driver information: driver, co-driver and truck, and the trailers and shipping
 * documents, kept by [EldViewModel], whose EDIT buttons open the list editing dialog.
 */
@Composable
fun DriverInfoArea(info: DriverInfoItems) {
    val eld: EldViewModel = viewModel()
    // Seeded from the model and overwritten from the collected flow on every recomposition, so it
    // always holds the latest lists while staying a MutableState that the input handler can be
    // given.
    val shipping = remember { mutableStateOf(eld.state.value) }
    shipping.value = eld.state.collectAsState().value
    // The Ref holds one MutableState for the composable's lifetime, so the dialog content, the
    // input handler and the dismiss action all see the same flag.
    val tooLong = remember { Ref.ObjectRef<MutableState<Boolean>>().apply { element = mutableStateOf(false) } }
    val editing = remember { mutableStateOf<Int?>(null) }
    val lists = listOf("Shipping documents" to shipping.value.shippingDocs, "Trailers" to shipping.value.trailers)
    Card(Modifier.fillMaxWidth()) {
        Column(Modifier.padding(16.dp)) {
            Text("Driver: " + info.driver)
            Text("Co-driver: " + info.coDriver)
            Text("Truck: " + info.truckNumber)
            // Counts down, so the Trailers row comes first and the shipping documents second. With
            // trailers T1 and T2, joinToString gives "Trailers: T1, T2".
            for (kind in 1 downTo 0) Row(verticalAlignment = Alignment.CenterVertically) {
                Text(lists[kind].first + ": " + lists[kind].second.joinToString(), Modifier.weight(1f))
                TextButton({ editing.value = kind }) { Text("EDIT " + lists[kind].first.uppercase()) }
            }
        }
    }
    // Kind 0 edits the shipping documents, 1 the trailers.
    val kind = editing.value ?: return
    // Dismissing clears the index and the too-long flag, so the next dialog opens without a stale
    // flag.
    Dialog({ editing.value = null; tooLong.element.value = false }) {
        DialogContent(lists[kind].first, lists[kind].second, tooLong.element, EventInputLambda(shipping, tooLong, eld, kind), EventEditLambda(eld, kind), 2)()
    }
}
