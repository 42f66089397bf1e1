/*
 * Builds one Kodein binding descriptor for each service, chosen by an integer code, and the module
 * body in SingletonBindingFunction registers each one through DI.Builder.Bind. Each branch makes a
 * type token from the superType of a ServiceTypeToken class plus the matching class literal. It
 * pairs that token with a SingletonBindingFunction creator that reads the instance from the shared
 * Bindings object. For codes 0 through 3 the creator index differs from this class's code, so the
 * two tables must be edited together.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.di.Bindings
import app.status.AppStatusTracker
import settings.PreferencesStore as ErrorSink
import platform.LocationTracker as AppTracker
import app.platform.HttpClient
import ble.tracker.TrackerConnector
import app.logging.ErrorReporter
import settings.SessionStore as AppsyncSession
import app.datasource.AppsyncDataSource
import platform.DeviceIdentity as AppsyncCache
import app.bluetooth.BluetoothMonitor
import platform.ConnectivityMonitor as AppsyncReadiness
import app.data.convert.EldMapper
import org.kodein.type.GenericJVMTypeTokenDelegate as b_2
import org.kodein.type.JVMTypeToken as m_2
import org.kodein.type.typeToken
import org.kodein.di.bindings.NoScope
import org.kodein.di.bindings.Provider
import org.kodein.di.bindings.Singleton
import org.kodein.di.DI

/**
 * Only binding.contextType is read from binding, and bindings is handed unchanged to every
 * creator. Any requestedType outside 0..10, negatives included, falls to the else branch and binds
 * BluetoothMonitor with creator index 11. When adding a case, the token class's type argument, the
 * cast and the class literal must name one type, and the creator index must return an object of
 * that type.
 */
class ProviderBindingFunction(
    val binding: DI.Builder,
    val bindings: Bindings,
    val requestedType: Int
) : Function0<Any> {
    // Case 9 describes a provider binding, every other case a singleton binding
    override fun invoke(): Any =
        when (requestedType) {
            // Code 0 binds AppStatusTracker with creator index 1, because SingletonBindingFunction
            // numbers AppStatusTracker as 1. Codes 1 and 2 shift up the same way, and code 3 wraps
            // to index 0. The singleton is built with NoScope and the builder's contextType, so it
            // is not tied to any context scope.
            0 -> Singleton(
                NoScope(),
                binding.contextType,
                false,
                b_2(typeToken(ServiceTypeTokenI(0).superType) as m_2<AppStatusTracker>, AppStatusTracker::class.java),
                null,
                true,
                SingletonBindingFunction(bindings, 1)
            )

            // ErrorSink here is settings.PreferencesStore, the same type that
            // SingletonBindingFunction returns for index 2.
            1 -> Singleton(
                NoScope(),
                binding.contextType,
                false,
                b_2(typeToken(ServiceTypeTokenK(0).superType) as m_2<ErrorSink>, ErrorSink::class.java),
                null,
                true,
                SingletonBindingFunction(bindings, 2)
            )

            // typeToken turns the java Type captured by ServiceTypeTokenL into a Kodein token. The
            // cast gives it the element type that b_2 needs alongside the raw TrackerConnector
            // class.
            2 -> Singleton(
                NoScope(),
                binding.contextType,
                false,
                b_2(typeToken(ServiceTypeTokenL(0).superType) as m_2<TrackerConnector>, TrackerConnector::class.java),
                null,
                true,
                SingletonBindingFunction(bindings, 3)
            )

            // Worked trace: code 3 builds an ErrorReporter singleton whose creator is
            // SingletonBindingFunction(bindings, 0), and index 0 returns bindings.errorReporter,
            // so the registered type and the returned object agree.
            3 -> Singleton(
                NoScope(),
                binding.contextType,
                false,
                b_2(typeToken(ServiceTypeTokenH(0).superType) as m_2<ErrorReporter>, ErrorReporter::class.java),
                null,
                true,
                SingletonBindingFunction(bindings, 0)
            )

            // From code 4 on, the creator index equals the code. AppsyncSession is the
            // SessionStore that SingletonBindingFunction imports as Credentials.
            4 -> Singleton(
                NoScope(),
                binding.contextType,
                false,
                b_2(typeToken(ServiceTypeTokenM(0).superType) as m_2<AppsyncSession>, AppsyncSession::class.java),
                null,
                true,
                SingletonBindingFunction(bindings, 4)
            )

            5 -> Singleton(
                NoScope(),
                binding.contextType,
                false,
                b_2(typeToken(ServiceTypeTokenN(0).superType) as m_2<AppTracker>, AppTracker::class.java),
                null,
                true,
                SingletonBindingFunction(bindings, 5)
            )

            6 -> Singleton(
                NoScope(),
                binding.contextType,
                false,
                b_2(typeToken(ServiceTypeTokenO(0).superType) as m_2<AppsyncDataSource>, AppsyncDataSource::class.java),
                null,
                true,
                SingletonBindingFunction(bindings, 6)
            )

            // AppsyncCache is platform.DeviceIdentity, which SingletonBindingFunction casts to
            // under the name AppsyncInterceptor.
            7 -> Singleton(
                NoScope(),
                binding.contextType,
                false,
                b_2(typeToken(ServiceTypeTokenP(0).superType) as m_2<AppsyncCache>, AppsyncCache::class.java),
                null,
                true,
                SingletonBindingFunction(bindings, 7)
            )

            8 -> Singleton(
                NoScope(),
                binding.contextType,
                false,
                b_2(typeToken(ServiceTypeTokenQ(0).superType) as m_2<AppsyncReadiness>, AppsyncReadiness::class.java),
                null,
                true,
                SingletonBindingFunction(bindings, 8)
            )

            // A Provider takes no scope or sync flag and calls its creator on every retrieval
            // instead of caching the first result, so bindings.eldMapper is read again on each
            // lookup.
            9 -> Provider(
                binding.contextType,
                b_2(typeToken(ServiceTypeTokenR(0).superType) as m_2<EldMapper>, EldMapper::class.java),
                SingletonBindingFunction(bindings, 9)
            )

            // Code 10 is the last explicit case; a new service needs its own case here before
            // else, because else already claims every unmatched code.
            10 -> Singleton(
                NoScope(),
                binding.contextType,
                false,
                b_2(typeToken(ServiceTypeTokenS(0).superType) as m_2<HttpClient>, HttpClient::class.java),
                null,
                true,
                SingletonBindingFunction(bindings, 10)
            )

            else -> Singleton(
                NoScope(),
                binding.contextType,
                false,
                b_2(typeToken(ServiceTypeTokenT(0).superType) as m_2<BluetoothMonitor>, BluetoothMonitor::class.java),
                null,
                true,
                SingletonBindingFunction(bindings, 11)
            )
        }
}
