/*
 * Thread factory that gives every new thread the fixed name id. Kind 0 passes the name to the
 * constructor and sets maximum priority, while any other kind sets the name afterwards and uses
 * normal priority.
 */
package app.platform

import java.util.concurrent.ThreadFactory

class NamedThreadFactory(
    val id: String,
    val kind: Int,
) : ThreadFactory {
    override fun newThread(runnable: Runnable?): Thread = when (kind) {
        0 -> {
            val thread = Thread(runnable, id)
            thread.setPriority(10)
            thread
        }

        else -> {
            val thread = Thread(runnable)
            thread.name = id
            thread.setPriority(5)
            thread
        }
    }
}
