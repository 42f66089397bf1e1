package di

import core.BaseApp
import org.kodein.di.DI

/** The app's one container, core.BaseApp.di. */
fun globalDI(): DI = BaseApp.di
