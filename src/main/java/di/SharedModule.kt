package di

import app.logging.CloudWatchLogger
import app.logging.ErrorReporter
import cognito.SignInAuthFacade
import cognito.SignInStandIn
import config.PlatformConfig
import org.kodein.di.DI
import org.kodein.di.bindSingleton
import org.kodein.di.instance
import s5.AppComponents
import s5.AuthFacade

/**
 * The app's module: the platform implementations of [platformConfig] and the feature modules.
 */
fun sharedModule(platformConfig: PlatformConfig): DI.MainBuilder.() -> Unit = {
    bindSingleton { SignInStandIn() }
    bindSingleton<AuthFacade> { SignInAuthFacade(instance()) }
    bindSingleton {
        val prefs = platformConfig.preferences
        ErrorReporter(CloudWatchLogger(AppComponents(platformConfig.settings.configLoader), prefs.context), prefs)
    }
}
