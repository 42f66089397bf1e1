package app.navigation

import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.RectangleShape
import kotlinx.coroutines.CoroutineScope
import app.dispatch2.ComposeScopeLambda as SwitchLambda

/**
 * The bodies of this merged class that the app shows so far: 0, the home drawer's sheet. The
 * others wait in src/pending.
 */
class ScaffoldContentLambda private constructor(val arity: Int, val f0: Any?, val f1: Any?, val f2: Any?, val f3: Any?) : @Composable () -> Unit {

    /**
     * The drawer state goes into f3 and the second flag into f2, so branch 0 must read them in
     * that swapped order.
     */
    constructor(scope: CoroutineScope, firstState: MutableState<*>, drawerState: M.S_2, secondState: MutableState<Boolean>) : this(0, scope, firstState, secondState, drawerState)

    @Composable
    override fun invoke() {
        when (arity) {
            0 -> {
                    val colors = RectangleShape
                    // The lambda is wrapped with a fixed key so its identity stays stable across
                    // recompositions.
                    ModalDrawerSheet(drawerShape = colors) { SwitchLambda(f0 as CoroutineScope, f1 as MutableState<Boolean>, f3 as M.S_2, f2 as MutableState<Boolean>, 1)(this) }
            }
        }
    }
}
