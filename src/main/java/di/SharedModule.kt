package di

import config.PlatformConfig
import org.kodein.di.DI

/**
 * The app's module: the platform implementations of [platformConfig] and the feature modules.
 */
fun sharedModule(platformConfig: PlatformConfig): DI.MainBuilder.() -> Unit = {
}
