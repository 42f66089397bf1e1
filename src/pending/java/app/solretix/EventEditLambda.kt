/*
 * Takes an Eld record and rewrites the view model's state in one set call. It reads the current
 * state, derives display strings with empty-string fallbacks for a missing co-driver or carrier,
 * and measures the shipping documents and trailers. Everything is then passed positionally to
 * copy. Every kind value takes this path, and param must be an Eld.
 */
package app.solretix

import app.eld.shipping.EldViewModel
import eld.Eld
import app.eld.model.TrailerLabelLambda

/**
 * Kinds 0 and 1 remove a shipping document or a trailer; other kinds load all fields from an Eld
 * record.
 */
class EventEditLambda(
    private val viewModel: EldViewModel,
    private val kind: Int,
) : (Any) -> Unit {

    override fun invoke(param: Any) {
        when (kind) {
            else -> {
                val eld = param as Eld
                val getState3 = viewModel.state
                // The state value is read once and copied, so any field not passed to copy keeps
                // its current value.
                val value3 = getState3.value
                val vehicleName = eld.vehicle.displayName()
                // A null co-driver or carrier becomes an empty string rather than null, so this
                // path never writes null names into the state.
                val coDriverName = eld.coDriver?.displayName() ?: ""
                val carrierName = eld.carrier?.name ?: ""
                val shippingDocs = eld.shippingDocs
                // Documents are measured joined by commas, e.g. "A1","B22" gives "A1,B22", length
                // 6, checked against the same 39 limit used on add.
                val docsLength = shippingDocs.joinToString(",").length
                // The same joined string is built again here. The flag is true only above 39, so
                // exactly 39 characters still passes.
                val docsTooLong = eld.shippingDocs.joinToString(",").length > 39
                val trailers = eld.trailers
                // Null trailers are dropped before mapping, so the numbers and the label length
                // count only present trailers.
                val trailerNumbers = trailers.toList().filterNotNull().map { it.number }
                val trailerItems = trailers.toList().filterNotNull()
                // Trailer labels are joined with single spaces, and the flag is set only above 32.
                // For example, two labels of 16 characters give 16 + 1 + 16 = 33, which sets it.
                val trailerLabel = TrailerLabelLambda
                // The copy arguments are positional, so their order must match ShippingState's
                // constructor parameters.
                getState3.set(
                    value3.copy(
                        vehicleName,
                        coDriverName,
                        carrierName,
                        shippingDocs,
                        trailerNumbers,
                        docsLength,
                        trailerItems.joinToString(" ", transform = trailerLabel).length,
                        docsTooLong,
                        trailers.toList().filterNotNull().joinToString(" ", transform = trailerLabel).length > 32,
                    ),
                )
                Unit
            }
        }
    }
}
