/*
 * Binds a fixed flag to a callback, giving the button a no-argument action.
 */
package app.dispatch

/**
 * A tab's menu button: hands the home's flag to [onNavigate]. [tab] is the tab it belongs to, 1 to 7.
 */
class FlagCallbackAction(val onNavigate: (Boolean) -> Unit, val enabled: Boolean, val tab: Int) : () -> Unit {
    override fun invoke() = onNavigate(enabled)
}
