/*
 * Loads driver, co-driver, truck, shipping document and trailer data once on creation and exposes
 * it as a MutableStateFlow of ShippingState for a screen to edit. Each update method first checks
 * the comma-joined length of its input and writes accepted values into state at once. It then
 * saves them through a repository and replaces them with the list the save returns.
 */
package app.eld.shipping

import app.driver.BaseViewModel
import core.BaseApp as KodeinHolder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.kodein.di.instance
import app.driver2.RemoteDebugModeSync as GetEld
import app.driver2.UpdateShippingNumber
import app.driver2.UpdateTrailerNumber

class EldViewModel : BaseViewModel() {

    /**
     * Resolved lazily from the Kodein container on BaseApp the first time each one is used.
     */
    private val getEld: GetEld by KodeinHolder.di.instance()
    private val updateShippingNumber: UpdateShippingNumber by KodeinHolder.di.instance()
    private val updateTrailerNumber: UpdateTrailerNumber by KodeinHolder.di.instance()


    val state: MutableStateFlow<ShippingState> = MutableStateFlow(
        ShippingState(
            driver = "",
            coDriver = "",
            truckNumber = "",
            shippingDocs = emptyList(),
            trailers = emptyList(),
            lengthShippingDocs = 0,
            lengthTrailers = 0,
            isLimitShippingDocs = false,
            isLimitTrailers = false,
            isLoading = false,
            inProgressDoc = null

        )

    )

    init {
        scope.launch {
            // Only the success branch touches state, so on failure the empty defaults stay; a
            // missing co-driver or truck becomes an empty string, and null trailer names are
            // dropped.
            getEld.syncRemoteDebugMode().onSuccess { eld ->
                state.value = state.value.copy(
                    driver = eld.driver.fullName,
                    coDriver = eld.coDriver?.fullName ?: "",
                    truckNumber = eld.truck?.numberTruck ?: "",
                    shippingDocs = eld.shippingDocList.map { it as String },
                    trailers = eld.trailerList.toList().mapNotNull { it?.name }
                )
            }

        }
    }


    fun updateShippingNumbers(value: List<String>) {

        state.value =
            state.value.copy(
                isLimitShippingDocs = false
            )
        // The limit applies to the joined text: ["AB12","CD34"] joins to "AB12,CD34", length 9,
        // which passes, while anything over 39 characters sets isLimitShippingDocs and leaves
        // shippingDocs unchanged.
        if (value.joinToString(",").length > 39) {
            state.value =
                state.value.copy(
                    isLimitShippingDocs = true,
                    isLoading = false
                )
        } else {
            // Written before the save so the UI shows the new list at once; lengthShippingDocs
            // uses the same joined-text measure as the check above.
            state.value =
                state.value.copy(
                    shippingDocs = value,
                    lengthShippingDocs = value.joinToString(",").length
                )

            scope.launch {
                // If the save yields no value, nothing below runs, so the list set above stays and
                // isLoading and inProgressDoc are not reset.
                updateShippingNumber.repository.updateShippingNumbers(value)
                    .getOrNull()?.let {
                        state.value =
                            state.value.copy(
                                shippingDocs = it,
                                lengthShippingDocs = it.joinToString(",").length,
                                isLoading = false,
                                inProgressDoc = null
                            )
                    }
            }
        }

    }


    fun updateTrailerNumbers(value: List<String>) {
        state.value =
            state.value.copy(
                isLimitTrailers = false
            )

        // Follows the same flow as updateShippingNumbers, but the joined-text limit is 32
        // characters and it sets isLimitTrailers instead.
        if (value.joinToString(",").length > 32) {
            state.value =
                state.value.copy(
                    isLimitTrailers = true,
                    isLoading = false
                )

        } else {
            state.value =
                state.value.copy(
                    trailers = value,
                    lengthTrailers = value.joinToString(",").length
                )
            scope.launch {
                val useCaseSaveStatus = updateTrailerNumber.repository.updateTrailerNumbers(value)

                useCaseSaveStatus.getOrNull()?.let {
                    state.value =
                        state.value.copy(
                            trailers = it,
                            lengthTrailers = it.joinToString(",").length,
                            isLoading = false,
                            inProgressDoc = null
                        )

                }
            }
        }

    }

}
