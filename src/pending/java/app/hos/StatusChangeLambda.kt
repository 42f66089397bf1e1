package app.hos

import kotlinx.coroutines.CoroutineScope

// Coroutine block that performs the status change for the given params.
fun statusChangeLambda(
  statusChangeAction: StatusChangeAction,
  params: StatusChangeParams
): suspend CoroutineScope.() -> Any? = {
  statusChangeAction.changeStatus(params)
}
