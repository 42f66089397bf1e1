package backend

import org.junit.rules.ExternalResource

/** Starts the backend stand-in on a free port and points the app's endpoint (appsync.url) at it. */
class BackendRule : ExternalResource() {
    lateinit var server: BackendStandIn

    override fun before() {
        // Port 0 lets the system pick a free port, which server.url reports back.
        server = BackendStandIn.start(0)
        System.setProperty("appsync.url", server.url)
    }

    override fun after() {
        System.clearProperty("appsync.url")
        server.stop()
    }
}
