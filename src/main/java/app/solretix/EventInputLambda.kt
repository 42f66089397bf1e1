/*
 * Appends a typed string to the shipping document list (kind 0) or, for any other kind, to the
 * trailer list, after a length check. The check adds the string's length to the current total
 * length of the list. If the sum is over the limit, a shared Boolean is set to true, and while
 * that Boolean is true nothing is added. When the add goes ahead, isLoading is set and the new
 * list goes to the view model's update method.
 */
package app.solretix

import androidx.compose.runtime.MutableState
import app.eld.shipping.EldViewModel
import app.eld.shipping.ShippingState
import kotlin.jvm.internal.Ref

class EventInputLambda(
    private val state: MutableState<ShippingState>,
    private val flagState: Ref.ObjectRef<MutableState<Boolean>>,
    private val viewModel: EldViewModel,
    private val kind: Int,
) : (String) -> Unit {

    override fun invoke(str: String) {
        when (kind) {
            0 -> {
                val newSize = state.value.lengthShippingDocs + str.length
                val flagState2 = flagState.element
                // For example, a total of 30 plus a 10-character string gives 40, which is over 39
                // and blocks the add; a total of 29 gives exactly 39, which passes.
                if (newSize > 39) {
                    flagState2.value = true
                }
                // The flag is read again through the shared holder rather than through flagState2,
                // so a true value set earlier by the caller also blocks the add, and this lambda
                // never sets it back to false.
                if (!flagState.element.value) {
                    val getState = viewModel.state
                    val value = getState.value
                    val isLoading = value.isLoading
                    if (!isLoading) {
                        // Unlike the edit lambda, this leaves inProgressDoc unchanged.
                        getState.value = getState.value.copy(isLoading = true)
                        val updatedDocs = viewModel.state.value.shippingDocs.toMutableList()
                        updatedDocs.add(str)
                        viewModel.updateShippingNumbers(updatedDocs)
                    }
                }
                Unit
            }
            else -> {
                val newSize2 = state.value.lengthTrailers + str.length
                val flagState3 = flagState.element
                // Trailers use a lower limit than documents, so 25 plus an 8-character string
                // gives 33 and is rejected.
                if (newSize2 > 32) {
                    flagState3.value = true
                }
                if (!flagState.element.value) {
                    val getState2 = viewModel.state
                    val value2 = getState2.value
                    val isLoading2 = value2.isLoading
                    if (!isLoading2) {
                        getState2.value = getState2.value.copy(isLoading = true)
                        val updatedTrailers = viewModel.state.value.trailers.toMutableList()
                        updatedTrailers.add(str)
                        viewModel.updateTrailerNumbers(updatedTrailers)
                    }
                }
                Unit
            }
        }
    }
}
