package T5

import core.BaseApp
import org.kodein.di.DI

/** The app's one container, core.BaseApp.di. */
object KodeinHolder { val di: DI get() = BaseApp.di }
