/*
 * A callable action whose variant picks the path: variant 1 starts the connection check at once,
 * and any other value launches continueDisconnected in the view model's coroutine scope.
 */
package app.connect

import app.driver.MainViewModel4
import app.driver.continueDisconnected
import kotlinx.coroutines.launch

class LaunchCoroutineAction(private val variant: Int, private val target: MainViewModel4) : () -> Unit {
    override fun invoke() {
        if (variant == 1) {
            target.startConnectionCheck()
        } else {
            target.scope.launch { target.continueDisconnected() }
        }
    }
}
