/*
 * Holds the logout state, which starts in LogoutMode.Init with isLogout false. On creation it
 * starts two collectors, and each gets this view model so it can reach its bus, its repository and
 * this state.
 */
package app.driver

import core.BaseApp.di
import androidx.lifecycle.viewModelScope
import app.data.UserRepository
import app.hos.service.EventBus
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.kodein.di.instance
import org.kodein.di.direct

class LogoutViewModel : BaseViewModel() {
    /**
     * A Lazy, resolved from DI on the first access of .value rather than at construction.
     */
    val eventBus = lazy { di.direct.instance<EventBus>() }
    val userRepository: UserRepository by di.instance()

    val state = MutableStateFlow(
        LogoutState(
            mode = LogoutMode.Init,
            isLogout=false,
        )
    )

    /**
     * Separate launches let the trip and duty collectors run concurrently, so neither waits for
     * the other.
     */
    init {
        viewModelScope.launch {
            CollectTripsCoroutine(this@LogoutViewModel)(this)
        }
        viewModelScope.launch {
            CollectDutyCoroutine(this@LogoutViewModel)(this)
        }
    }
}
