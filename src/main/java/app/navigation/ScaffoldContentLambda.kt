package app.navigation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.TextButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.RectangleShape
import kotlinx.coroutines.CoroutineScope
import app.dispatch2.ComposeScopeLambda as SwitchLambda
import ui.recap.recapTab
import kotlin.jvm.internal.Ref
import androidx.compose.material3.DrawerState

/**
 * The bodies of this merged class that the app shows so far: 0, the home drawer's sheet, and the
 * last, which shows in the drawer either that sheet or, from its Hours Recap button, the recap. The
 * others wait in src/pending.
 */
class ScaffoldContentLambda private constructor(val caseIndex: Int, val f0: Any?, val f1: Any?, val f2: Any?, val f3: Any?) : @Composable () -> Unit {

    constructor(f0: Any?, f1: Function<*>?, f2: Any?, f3: Any?, caseIndex: Int) : this(caseIndex, f0, f1, f2, f3)

    /**
     * The drawer state goes into f3 and the second flag into f2, so branch 0 must read them in
     * that swapped order.
     */
    constructor(scope: CoroutineScope, firstState: MutableState<*>, drawerState: DrawerState, secondState: MutableState<Boolean>) : this(0, scope, firstState, secondState, drawerState)

    @Composable
    override fun invoke() {
        when (caseIndex) {
            0 -> {
                    val colors = RectangleShape
                    val page = remember { mutableIntStateOf(0) }
                    val white = remember { Ref.ObjectRef<MutableState<Boolean>>().apply { element = mutableStateOf(true) } }
                    // The lambda is wrapped with a fixed key so its identity stays stable across
                    // recompositions.
                    // Hours Recap sits at the end of the sheet's top bar, so it shows on a short
                    // screen too.
                    val sheet: @Composable () -> Unit = { ModalDrawerSheet(drawerShape = colors) { Box { Column {
                        SwitchLambda(f0 as CoroutineScope, f1 as MutableState<Boolean>, f3 as DrawerState, f2 as MutableState<Boolean>, 1)(this) }
                        TextButton({ page.intValue = 1 }, Modifier.align(Alignment.TopEnd).padding(8.dp)) { Text("Hours Recap", color = Color.White) } } } }
                    ScaffoldContentLambda(sheet, { page.intValue = 0 }, white, page, 2)()
            }
            else -> {
                    // The selected index picks which content is shown
                    val state = (f3 as MutableIntState).intValue
                    val ref = f2 as Ref.ObjectRef<*>
                    when (state) {
                        0 -> {
                            val sheet = f0 as @Composable () -> Unit
                            sheet()
                        }
                        1 -> {
                            val openDrawer = (ref.element as MutableState<*>).value as Boolean?
                            recapTab(openDrawer ?: true, f1 as () -> Unit)
                        }
                        else -> {
                            // Nothing shows when the index is out of range.
                        }
                    }
            }
        }
    }
}
