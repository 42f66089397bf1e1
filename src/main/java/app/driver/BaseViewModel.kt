/*
 * Base class giving view models a shorter name for viewModelScope.
 */
package app.driver

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

/**
 * A view model whose work runs in [scope], which ends when the view model is cleared.
 */
open class BaseViewModel : ViewModel() {
    val scope get() = viewModelScope
}
