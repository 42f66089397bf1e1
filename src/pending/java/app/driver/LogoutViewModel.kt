package app.driver

import app.di.di
import app.hos.service.EventBus
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.kodein.di.instance

class LogoutViewModel : BaseViewModel() {
    private val eventBus: EventBus by di.instance()

    val state = MutableStateFlow(
        LogoutState(
            mode = LogoutMode.Init,
            isLogout=false,
        )
    )

    /**
     * Mode and logout flag come from separate subscriptions, each writing only its own field.
     */
    init {
        viewModelScope.launch {
            eventBus.subscribe<LogoutMode> { mode ->
                state.value = state.value.copy(mode = mode)
            }
        }
        viewModelScope.launch {
            eventBus.subscribe<Boolean> { isLogout ->
                state.value = state.value.copy(isLogout = isLogout)
            }
        }
    }
}
