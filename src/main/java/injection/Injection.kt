/*
 * Both names read BaseApp.di on each access and never cache it.
 */
package injection

import core.BaseApp
import org.kodein.di.DI

// The app's one container (core.BaseApp.di) under the names its callers use.
val di: DI get() = BaseApp.di

object Injector { val di: DI get() = BaseApp.di }
