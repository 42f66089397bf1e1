/*
 * Checks that the app has a single dependency container. Every global accessor, under each of its
 * names, must return the same instance as BaseApp.di. A set of services used by the screens and
 * background work must also resolve from that container. A failed lookup throws, so the second
 * block fails the test on any missing binding.
 */
package app.di

import T5.KodeinHolder
import app.connection.sync.AppServiceManager
import app.data.UserRepository
import app.driver2.EldInfoUseCase
import app.driver2.RemoteDebugModeSync
import app.driver2.UpdateMacAddress
import app.global.GlobalKodein
import app.hos.CertifyDay
import app.hos.GetDailyHosEvents
import app.hos.SyncHosEvents
import app.localconnection.LocalConnectionService
import app.login.LoginUserUseCase
import app.login.LogoutUserUseCase
import app.service.BackgroundTaskController
import app.service.PlatformInfoUseCase
import core.BaseApp
import di.globalDI
import injection.Injector
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.instance
import org.robolectric.RobolectricTestRunner
import platform.LocationTracker

// The container App builds: every name reaches it, and it builds what the screens and the background services look up.
@RunWith(RobolectricTestRunner::class)
class GraphTest {
    @Test
    fun everyNameReachesTheOneContainerThatBuildsTheScreensAndServicesObjects() {
        // assertSame compares identity, so a second container with the same bindings would still
        // fail.
        listOf(di, DiHolder.di, DiContainerHolder.di, injection.di, Injector.di, KodeinHolder.di, globalDI(), GlobalKodein.di)
            .forEach { assertSame(BaseApp.di, it) }
        // The results are discarded; each lookup only has to succeed.
        with(BaseApp.di.direct) {
            instance<BackgroundTaskController>(); instance<AppServiceManager>(); instance<LoginUserUseCase>(); instance<LogoutUserUseCase>()
            instance<RemoteDebugModeSync>(); instance<EldInfoUseCase>(); instance<UpdateMacAddress>(); instance<LocalConnectionService>()
            instance<SyncHosEvents>(); instance<PlatformInfoUseCase>(); instance<UserRepository>(); instance<LocationTracker>()
            instance<GetDailyHosEvents>(); instance<CertifyDay>()
        }
    }
}
