/*
 * Removes one entry from the view model's shipping document list (kind 0) or trailer list (kind 1)
 * and passes the shortened list to the matching update method; any other kind does nothing. The
 * isLoading flag acts as a gate, so a call made while a request is already loading is dropped.
 */
package app.solretix

import app.eld.shipping.EldViewModel

/**
 * Kinds 0 and 1 remove a shipping document or a trailer; the kind that loads all fields from an
 * Eld record waits in src/pending.
 */
class EventEditLambda(
    private val viewModel: EldViewModel,
    private val kind: Int,
) : (Any) -> Unit {

    override fun invoke(param: Any) {
        when (kind) {
            0 -> {
                val str = param as String
                val getState = viewModel.state
                val value = getState.value
                val isLoading = value.isLoading
                if (!isLoading) {
                    // isLoading is set before the update so a second tap is ignored until
                    // something else clears it, and inProgressDoc records which entry is being
                    // removed.
                    getState.value = getState.value.copy(isLoading = true, inProgressDoc = str)
                    val updatedDocs = viewModel.state.value.shippingDocs.toMutableList()
                    // remove drops only the first equal entry, and if the string is absent the
                    // unchanged list is still sent to the update.
                    updatedDocs.remove(str)
                    viewModel.updateShippingNumbers(updatedDocs)
                }
                Unit
            }
            1 -> {
                val str = param as String
                val getState2 = viewModel.state
                val value2 = getState2.value
                val isLoading2 = value2.isLoading
                if (!isLoading2) {
                    getState2.value = getState2.value.copy(isLoading = true, inProgressDoc = str)
                    val updatedTrailers = viewModel.state.value.trailers.toMutableList()
                    updatedTrailers.remove(str)
                    viewModel.updateTrailerNumbers(updatedTrailers)
                }
                Unit
            }
            else -> Unit
        }
    }
}
