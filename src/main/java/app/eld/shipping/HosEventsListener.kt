package app.eld.shipping

import app.result2.CertDay

// mode 0 reloads the logs for the current user type, any other mode stores the certified days
internal class HosEventsListener(val viewModel: LogsViewModel, val mode: Int) : (Any?) -> Unit {
    /**
     * Mode 0 ignores param1; any other mode expects param1 to be a List<CertDay>, because the
     * cast is unchecked.
     */
    override fun invoke(param1: Any?) {
        if (mode == 0) {
            val userType = viewModel.state.value.userType
            // Reads userType when the result arrives, not when the listener was built.
            viewModel.load(userType, viewModel.state.value.currentDate ?: return)
        } else {
            val listHosEventDayInfo = param1 as List<CertDay>
            viewModel.state.value = viewModel.state.value.copy(
                isLoading = false,
                listCertDay = listHosEventDayInfo
            )
        }
    }
}
