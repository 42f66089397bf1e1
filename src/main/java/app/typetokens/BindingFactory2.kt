/*
 * Turns an integer index into one Kodein binding definition for the container builder held in
 * source. invoke picks a branch from caseIndex. Each branch reads superType from a TypeReference
 * subclass to get a generic type token for the bound type, and b_2 pairs that token with the raw
 * class. The branch then wraps the pair with the ProviderKind entry for that type. Scoped
 * singletons (BindingDescriptor) take both the builder's scope and its context type, while
 * providers (ConstantBindingDescriptor) take only the context type. caseIndex is fixed at
 * construction, so one instance always targets the same type.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.appsync.AppsyncExecutor
import app.connection.sync.AppStatusService
import app.connection.sync.NetworkStatusHolder
import app.hos.repository.AppVersionRepository
import app.hos.repository.CertDayRepository
import app.hos.repository.EldRepository
import app.hos.repository.HosEventRepository
import app.hos.repository.HosSyncCommentRepository
import app.hos.repository.ProfileRepository
import app.hos.service.ConfigRepository
import app.localconnection.LocalConnectionHolder
import app.localconnection.LocalConnectionStrategyFactory
import app.network.NotificationRepository
import org.kodein.di.bindings.Singleton as BindingDescriptor
import org.kodein.di.bindings.Provider as ConstantBindingDescriptor
import org.kodein.di.DI.Builder as KodeinContainerScope
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import org.kodein.type.JVMTypeToken
import org.kodein.type.GenericJVMTypeTokenDelegate as b_2
import org.kodein.type.typeToken
import kotlinx.coroutines.CoroutineDispatcher as AlertService

/**
 * Creates the DI binding selected by [caseIndex] in the context type of [source].
 */
class BindingFactory2(
    @JvmField val source: KodeinContainerScope,
    @JvmField val caseIndex: Int
) : Lambda<Any?>(0), Function0<Any?> {
    /**
     * Each call builds a fresh descriptor and fresh type tokens, and nothing is cached between
     * calls. An index with no branch, such as 1, 5, 13 or any negative value, falls to the else
     * branch and throws IllegalArgumentException. So caseIndex must be one of 0, 4, 6 to 12, or 16
     * to 20.
     */
    override fun invoke(): Any? = when (caseIndex) {
        // This is a Kodein Provider, whose last argument is the creator; it carries no scope, and
        // its creator runs again on every retrieval.
        0 -> ConstantBindingDescriptor(
            source.contextType,
            b_2(typeToken(ContextTypeToken().superType) as JVMTypeToken<AlertService>, AlertService::class.java),
            ProviderKind.ALERT_SERVICE
        )

        // The Kodein Singleton arguments, in order, are: the builder's scope, its context type,
        // false for explicit context, the created type, null for the reference maker, true so the
        // first creation is synchronized, and the ProviderKind entry as creator. Every singleton
        // branch below uses the same layout.
        4 -> BindingDescriptor(
            source.scope,
            source.contextType,
            false,
            b_2(typeToken(AppsyncExecutorTypeToken(0).superType) as JVMTypeToken<AppsyncExecutor>, AppsyncExecutor::class.java),
            null,
            true,
            ProviderKind.APPSYNC_EXECUTOR
        )

        // The as JVMTypeToken cast checks only the token's class, because the type argument is
        // erased at runtime and is not verified.
        6 -> BindingDescriptor(
            source.scope,
            source.contextType,
            false,
            b_2(typeToken(HosEventRepositoryTypeToken(0).superType) as JVMTypeToken<HosEventRepository>, HosEventRepository::class.java),
            null,
            true,
            ProviderKind.HOS_EVENT_REPOSITORY
        )

        7 -> BindingDescriptor(
            source.scope,
            source.contextType,
            false,
            b_2(
                typeToken(HosSyncCommentRepositoryTypeToken(0).superType) as JVMTypeToken<HosSyncCommentRepository>,
                HosSyncCommentRepository::class.java
            ),
            null,
            true,
            ProviderKind.HOS_SYNC_COMMENT_REPOSITORY
        )

        8 -> BindingDescriptor(
            source.scope,
            source.contextType,
            false,
            b_2(typeToken(EldRepositoryTypeToken(0).superType) as JVMTypeToken<EldRepository>, EldRepository::class.java),
            null,
            true,
            ProviderKind.ELD_REPOSITORY
        )

        9 -> BindingDescriptor(
            source.scope,
            source.contextType,
            false,
            b_2(typeToken(AppVersionRepositoryTypeToken(0).superType) as JVMTypeToken<AppVersionRepository>, AppVersionRepository::class.java),
            null,
            true,
            ProviderKind.APP_VERSION_REPOSITORY
        )

        10 -> BindingDescriptor(
            source.scope,
            source.contextType,
            false,
            b_2(typeToken(CertDayRepositoryTypeToken(0).superType) as JVMTypeToken<CertDayRepository>, CertDayRepository::class.java),
            null,
            true,
            ProviderKind.CERT_DAY_REPOSITORY
        )

        11 -> BindingDescriptor(
            source.scope,
            source.contextType,
            false,
            b_2(typeToken(ThemeTypeToken().superType) as JVMTypeToken<NotificationRepository>, NotificationRepository::class.java),
            null,
            true,
            ProviderKind.NOTIFICATION_REPOSITORY
        )

        12 -> BindingDescriptor(
            source.scope,
            source.contextType,
            false,
            b_2(typeToken(RouteTypeToken().superType) as JVMTypeToken<ProfileRepository>, ProfileRepository::class.java),
            null,
            true,
            ProviderKind.PROFILE_REPOSITORY
        )

        // Cases 16, 17 and 18 are providers like case 0 rather than singletons, so the creators
        // for NetworkStatusHolder, AppStatusService and ConfigRepository run on each retrieval.
        16 -> ConstantBindingDescriptor(
            source.contextType,
            b_2(typeToken(NetworkStatusHolderTypeToken(0).superType) as JVMTypeToken<NetworkStatusHolder>, NetworkStatusHolder::class.java),
            ProviderKind.NETWORK_STATUS_HOLDER
        )

        17 -> ConstantBindingDescriptor(
            source.contextType,
            b_2(typeToken(AppStatusServiceTypeToken(0).superType) as JVMTypeToken<AppStatusService>, AppStatusService::class.java),
            ProviderKind.APP_STATUS_SERVICE
        )

        18 -> ConstantBindingDescriptor(
            source.contextType,
            b_2(typeToken(ConfigRepositoryTypeToken(0).superType) as JVMTypeToken<ConfigRepository>, ConfigRepository::class.java),
            ProviderKind.CONFIG_REPOSITORY
        )

        19 -> BindingDescriptor(
            source.scope,
            source.contextType,
            false,
            b_2(typeToken(LocalConnectionHolderTypeToken(0).superType) as JVMTypeToken<LocalConnectionHolder>, LocalConnectionHolder::class.java),
            null,
            true,
            ProviderKind.LOCAL_CONNECTION_HOLDER
        )

        20 -> BindingDescriptor(
            source.scope,
            source.contextType,
            false,
            b_2(
                typeToken(LocalConnectionStrategyFactoryTypeToken(0).superType) as JVMTypeToken<LocalConnectionStrategyFactory>,
                LocalConnectionStrategyFactory::class.java
            ),
            null,
            true,
            ProviderKind.LOCAL_CONNECTION_STRATEGY_FACTORY
        )

        else -> throw IllegalArgumentException("binding $caseIndex is not in the build")
    }
}
