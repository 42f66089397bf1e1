/*
 * authFacade looks up AuthFacade in BaseApp's Kodein container on every call, so that binding must
 * exist before first use; awsConfig suspends until ConfigLoader has the shared config loaded.
 */
package s5

import app.result2.AwsConfig
import core.BaseApp
import org.kodein.di.direct
import org.kodein.di.instance
import settings.ConfigLoader

/**
 * What CloudWatchLogger reads from the app: the signed-in user and the AWS settings.
 */
class AppComponents(private val configLoader: ConfigLoader) {
    fun authFacade(): AuthFacade = BaseApp.di.direct.instance()

    suspend fun awsConfig(): AwsConfig = configLoader.config()
}

/**
 * The signed-in user: attributes by key ("email") and user id; both throw when no one is signed in.
 */
interface AuthFacade {
    suspend fun fetchUserAttributes(): Map<String, String>

    suspend fun userId(): String
}
