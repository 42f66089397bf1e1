/*
 * Supplies the instances behind the bindings that ProviderBindingFunction builds, and for any
 * other code acts as the body of a DI module. Codes 0 through 11 each return one field of the
 * shared Bindings object, cast to its service type, and ignore the argument. Any other code treats
 * the argument as a DI.Builder and imports five modules. It then registers twelve bindings by
 * calling ProviderBindingFunction for codes 3 to 11 and then 0 to 2.
 */
package app.typetokens

import app.di.Bindings
import app.logging.ErrorReporter
import app.status.AppStatusTracker
import settings.PreferencesStore as ErrorSink
import platform.LocationTracker as AppTracker
import app.platform.HttpClient
import app.bluetooth.BluetoothMonitor as ConnectionListener
import settings.SessionStore as Credentials
import app.datasource.AppsyncDataSource as AppsyncHelper
import platform.DeviceIdentity as AppsyncInterceptor
import platform.ConnectivityMonitor as AppsyncReadiness
import app.data.convert.EldMapper
import ble.tracker.TrackerConnector
import org.kodein.di.bindings.DIBinding
import org.kodein.di.DI

class SingletonBindingFunction(
    val bindings: Bindings,
    val requestedType: Int
) : Function1<Any?, Any> {
    /**
     * If a Bindings field held null or an object of another type, its cast would throw here
     * instead of returning a wrong instance.
     */
    override fun invoke(argument: Any?): Any =
        when (requestedType) {
            // Index 0 is ErrorReporter, which ProviderBindingFunction registers under its code 3.
            // Indices 1 to 3 map to its codes 0 to 2, and higher indices match its codes one for
            // one.
            0 -> bindings.errorReporter as ErrorReporter
            1 -> bindings.appStatusTracker as AppStatusTracker
            2 -> bindings.errorSink as ErrorSink
            3 -> bindings.trackerConnector as TrackerConnector
            4 -> bindings.credentials as Credentials
            5 -> bindings.appTracker as AppTracker
            6 -> bindings.appsyncHelper as AppsyncHelper
            7 -> bindings.appsyncInterceptor as AppsyncInterceptor
            8 -> bindings.appsyncReadiness as AppsyncReadiness
            9 -> bindings.eldMapper as EldMapper
            10 -> bindings.httpClient as HttpClient
            11 -> bindings.connectionListener as ConnectionListener
            else -> {
                // Module body: imports the shared modules, then adds every binding of this module
                val builder = argument as DI.Builder
                // The argument was cast to DI.Builder just above, so this branch throws
                // ClassCastException for any other argument. The five imports run before any local
                // Bind.
                builder.import(ModuleF.module)
                builder.import(ModuleZ.module)
                builder.import(ModuleA8.module)
                builder.import(ModuleZ2.module)
                builder.import(ModuleO3.module)
                // Each Bind passes a null tag, a null override flag and the descriptor from
                // ProviderBindingFunction.invoke, cast to DIBinding because invoke returns Any.
                // Codes run 3 through 11 first, so ErrorReporter is bound first and
                // BluetoothMonitor ninth.
                builder.Bind(null, null, ProviderBindingFunction(builder, bindings, 3).invoke() as DIBinding<*, *, *>)
                builder.Bind(null, null, ProviderBindingFunction(builder, bindings, 4).invoke() as DIBinding<*, *, *>)
                builder.Bind(null, null, ProviderBindingFunction(builder, bindings, 5).invoke() as DIBinding<*, *, *>)
                builder.Bind(null, null, ProviderBindingFunction(builder, bindings, 6).invoke() as DIBinding<*, *, *>)
                builder.Bind(null, null, ProviderBindingFunction(builder, bindings, 7).invoke() as DIBinding<*, *, *>)
                builder.Bind(null, null, ProviderBindingFunction(builder, bindings, 8).invoke() as DIBinding<*, *, *>)
                builder.Bind(null, null, ProviderBindingFunction(builder, bindings, 9).invoke() as DIBinding<*, *, *>)
                builder.Bind(null, null, ProviderBindingFunction(builder, bindings, 10).invoke() as DIBinding<*, *, *>)
                builder.Bind(null, null, ProviderBindingFunction(builder, bindings, 11).invoke() as DIBinding<*, *, *>)
                // Codes 0 to 2 come last. Together with 3 to 11 they cover each case of
                // ProviderBindingFunction once, so each of the twelve services gets exactly one
                // binding here.
                builder.Bind(null, null, ProviderBindingFunction(builder, bindings, 0).invoke() as DIBinding<*, *, *>)
                builder.Bind(null, null, ProviderBindingFunction(builder, bindings, 1).invoke() as DIBinding<*, *, *>)
                builder.Bind(null, null, ProviderBindingFunction(builder, bindings, 2).invoke() as DIBinding<*, *, *>)
                // The builder is changed in place, so the module body yields Unit.
                Unit
            }
        }
}
