/*
 * Restart lambda that keeps a view model and start and stop callbacks and replays
 * ComposeLambdaContent with them; caseIndex and the incoming Int play no part.
 */
package app.adapters

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.driver.MainViewModel
import content.ComposeLambdaContent
import kotlin.jvm.internal.Lambda

class ComposeLambdaPair(
    val viewModel: MainViewModel,
    val onStart: () -> Unit,
    val onStop: () -> Unit,
    val changedFlags: Int,
    val extraFlags: Int,
    val caseIndex: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    // Every case re-invokes the same composable.
    override fun invoke(p1: Composer, p2: Int) {
        // Same forced-call bit and flag adjustment as ComposeLambda, before the flags pass on.
        val changedFlags1 = updateChangedFlags(changedFlags or 0b1)
        ComposeLambdaContent(viewModel, onStart, onStop, p1, changedFlags1, extraFlags)
    }
}
