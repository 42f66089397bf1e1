@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import org.kodein.di.bindings.Provider as ConstantBindingDescriptor
import org.kodein.di.DI.Builder as KodeinContainerScope
import app.driver2.RemoteDebugModeSync
import app.hos.OdometerEventUseCase
import org.kodein.type.GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import org.kodein.type.typeToken

// Each kind builds the binding for one dependency type.
class BindingProvider2(val scope: KodeinContainerScope, val kind: Int) : () -> Any {
  /**
   * Kinds 0 to 6 build scoped BindingDescriptors; 7 and above build ConstantBindingDescriptors
   * from scope.contextType alone. Any kind outside 0 to 28, including negatives, falls to the
   * RemoteDebugModeSync branch, so an unknown kind never throws.
   */
  override fun invoke(): Any = when (kind) {
    // Each branch casts the token from a TypeReference subclass to the named class; the cast is
    // unchecked, so the token class must capture exactly that type or lookups mismatch silently.
    27 -> ConstantBindingDescriptor(scope.contextType, GenericJVMTypeTokenDelegate(typeToken(OdometerEventUseCaseTypeToken().superType) as JVMTypeToken<OdometerEventUseCase>, OdometerEventUseCase::class.java), DependencyProvider.odometerEventUseCase.creator())
    else -> ConstantBindingDescriptor(scope.contextType, GenericJVMTypeTokenDelegate(typeToken(RemoteDebugModeSyncTypeToken().superType) as JVMTypeToken<RemoteDebugModeSync>, RemoteDebugModeSync::class.java), DependencyProvider.remoteDebugModeSync.creator())
  }
}
