/*
 * Holds the one helper that several tests use to wait in wall-clock time while the paused main
 * looper still advances.
 */
package backend

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Runs the main looper in real time, so the app's work off the main thread (and Nordic BLE's own
 * timer) goes on meanwhile, with [step] after each turn, until [done] or [millis] have passed.
 * Tells whether [done] holds at the end.
 */
fun runMainLooperUntil(millis: Long, step: () -> Unit = {}, done: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + millis
    // Each turn sleeps 10 ms of real time and then advances the looper by the same 10 ms, so its
    // clock keeps pace with threads that run in real time. For example, millis 10_000 allows about
    // 1000 turns.
    while (!done() && System.currentTimeMillis() < end) {
        Thread.sleep(10)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        step()
    }
    return done()
}
