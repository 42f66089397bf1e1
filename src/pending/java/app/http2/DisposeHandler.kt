/*
 * Disposes the held handle on every call, whatever throwable, including null, it receives.
 */
package app.http2

import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.DisposableHandle

internal class DisposeHandler(
    val resource: DisposableHandle,
    val mode: Int,
) : Lambda<Unit>(1), (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        resource.dispose()
    }
}
