/*
 * Builds a Kodein Provider binding for one service type, chosen by caseIndex, each time it is
 * invoked. Every branch builds the same three-part descriptor. The first part is the builder's
 * contextType. The second is a b_2 token that pairs the generic type read from a TypeReference
 * subclass's superType with the erased Java class. The third is the creator that makes instances.
 * Because the factory is a () -> Any, it can be stored and invoked later, and nothing is cached
 * between calls.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import org.kodein.di.bindings.Provider as ConstantBindingDescriptor
import org.kodein.di.DI.Builder as KodeinContainerScope
import app.service.BackgroundTaskController
import app.driver2.DutyStatusLabelHolder
import app.driver2.DutyStatusLabelsUseCase
import app.hos.ErrorEventUseCase
import org.kodein.type.GenericJVMTypeTokenDelegate as b_2
import org.kodein.type.JVMTypeToken
import org.kodein.type.typeToken

// Builds the binding descriptor selected by caseIndex, bound in the scope's context type.
class BindingFactory(val moduleContext: KodeinContainerScope, val caseIndex: Int) : () -> Any {
    override fun invoke(): Any {
        // Only 1, 4 and 5 have their own branch. Any other value, such as 0, 2, 3 or -1, falls to
        // else and yields the ErrorEventUseCase binding.
        when (caseIndex) {
            // Case 1 takes its creator from DependencyProvider.backgroundTaskController, where the
            // other cases use a BindingCreator constant.
            1 -> {
                return ConstantBindingDescriptor(
                    moduleContext.contextType,
                    b_2(
                        typeToken(BackgroundTaskControllerCapture(0).superType) as JVMTypeToken<BackgroundTaskController>,
                        BackgroundTaskController::class.java
                    ),
                    DependencyProvider.backgroundTaskController.creator()
                )
            }
            4 -> {
                return ConstantBindingDescriptor(
                    moduleContext.contextType,
                    b_2(
                        typeToken(SessionTypeToken3(0).superType) as JVMTypeToken<DutyStatusLabelsUseCase>,
                        DutyStatusLabelsUseCase::class.java
                    ),
                    BindingCreator.DUTY_STATUS_LABELS_USE_CASE
                )
            }
            5 -> {
                return ConstantBindingDescriptor(
                    moduleContext.contextType,
                    b_2(
                        typeToken(TypeToken08(0).superType) as JVMTypeToken<DutyStatusLabelHolder>,
                        DutyStatusLabelHolder::class.java
                    ),
                    BindingCreator.DUTY_STATUS_LABEL_HOLDER
                )
            }
            else -> return ConstantBindingDescriptor(
                moduleContext.contextType,
                b_2(
                    typeToken(ModelTypeToken().superType) as JVMTypeToken<ErrorEventUseCase>,
                    ErrorEventUseCase::class.java
                ),
                BindingCreator.ERROR_EVENT_USE_CASE
            )
        }
    }
}
