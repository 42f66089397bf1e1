/*
 * Takes a string and ignores it, through one shared instance.
 */
package app.emaillogs

class NoopStringConsumer : (String) -> Unit {
    override fun invoke(it: String) {}

    companion object {
        val noopStringInstance = NoopStringConsumer()
    }
}
