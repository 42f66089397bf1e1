@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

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
    override fun invoke(): Any? = when (caseIndex) {
        // The cast to JVMTypeToken of a generic type is unchecked because of erasure. Nothing here
        // checks that the token's type argument matches the class passed beside it, so the two
        // must be kept in step by hand. The 0 given to each token constructor is ignored; only the
        // token's class matters.
        0 -> ConstantBindingDescriptor(
            source.contextType,
            b_2(typeToken(ContextTypeToken().superType) as JVMTypeToken<AlertService>, AlertService::class.java),
            ProviderKind.ALERT_SERVICE
        )

        else -> throw IllegalArgumentException("binding $caseIndex is not in the build")
    }
}
