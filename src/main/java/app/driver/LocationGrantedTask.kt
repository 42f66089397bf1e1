/*
 * A one-step task that starts MainViewModel2's location updates.
 */
package app.driver

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Run once fine and coarse location are granted: starts the location updates that the start-up
 * check could not start without the permission.
 */
class LocationGrantedTask(private val viewModel: MainViewModel2, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.location.start()
}
