package app.global

import core.BaseApp
import org.kodein.di.DI

/** The app's one container, core.BaseApp.di. */
object GlobalKodein { val di: DI get() = BaseApp.di }
