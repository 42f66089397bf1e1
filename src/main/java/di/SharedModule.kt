package di

import app.appsync.AppsyncExecutor
import app.auth.AuthService
import app.auth.LoginUser
import app.datasource.AppsyncDataSource
import app.executor.SafeExecutor
import app.hos.service.EventBus
import app.data.AwsConfigRepository
import app.data.CertDayRepository
import app.data.DutyStatusRepository
import app.data.EldRepository
import app.data.HosEventRepository
import app.data.IftaRepository
import app.data.LocalDeviceStateRepository
import app.data.NotificationRepository
import app.data.SyncRepository
import app.data.UserRepository
import app.logging.CloudWatchLogger
import app.hos.repository.AppVersionRepository
import app.logging.ErrorReporter
import app.login.SessionFetcher
import app.network.CommentsRemoteSource
import app.network.HosSyncRepository
import app.network.IftaRemoteSource
import app.platform.HttpClient
import app.service.AppVersionFetcher
import cognito.SignInAuthFacade
import cognito.SignInStandIn
import config.PlatformConfig
import org.kodein.di.DI
import org.kodein.di.bindProvider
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
    // Plain bindings for the backend and sign-in; the tree's module bodies (app/typetokens) replace them.
    bindSingleton { EventBus() }
    bindSingleton { SafeExecutor() }
    bindSingleton { AppsyncDataSource(platformConfig.settings.configLoader, instance()) }
    bindSingleton { AppsyncExecutor(instance(), instance()) }
    bindSingleton { HosSyncRepository(instance(), instance()) }
    bindSingleton { CommentsRemoteSource(instance(), instance()) }
    bindSingleton { IftaRemoteSource(instance(), instance()) }
    bindSingleton { AuthService(instance()) }
    bindProvider { SessionFetcher(instance()) }
    // Local database: the data sources over the shared realm. The tree's module bodies
    // (app/typetokens) replace this block.
    bindSingleton { AwsConfigRepository(instance()) }
    bindSingleton { CertDayRepository(instance()) }
    bindSingleton { DutyStatusRepository(instance()) }
    bindSingleton { EldRepository(instance()) }
    bindSingleton { HosEventRepository(instance()) }
    bindSingleton { IftaRepository(instance()) }
    bindSingleton { LocalDeviceStateRepository(instance()) }
    bindSingleton { NotificationRepository(instance()) }
    bindSingleton { SyncRepository(instance()) }
    bindSingleton { UserRepository(instance()) }
    // Splash, login and the app-version report. The tree's module bodies (app/typetokens) replace
    // this block.
    bindSingleton { platformConfig.location }
    bindSingleton<HttpClient> { platformConfig.apiClient }
    bindSingleton { AppVersionRepository(instance(), instance()) }
    bindProvider { AppVersionFetcher(instance(), instance()) }
    bindProvider { LoginUser(instance()) }
}
