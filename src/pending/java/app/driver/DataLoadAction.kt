/*
 * Runs the home-screen load as a resumable suspend lambda. The label records which of four awaited
 * calls it last suspended on, and the two saved fields carry the view model and the profile across
 * those suspensions. Driver details come first and seed the timers, then the profile is fetched. A
 * missing profile ends the load early; otherwise milestones and then the profile's duty status are
 * fetched. isLoading is cleared on both normal exits.
 */
package app.driver

import app.result2.OperationResult
import continuation.Continuation
import intrinsics.CoroutineSingletons
import profile.DriverProfile
import runtime.ResultSupport
import suspending.SuspendLambda

/**
 * Loads the timers, the driver profile and the labeled duty status for the home screen.
 */
class DataLoadAction(
    @JvmField val viewModel: MainViewModel3,
    continuation: Continuation?
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
    /**
     * Holds the view model across the milestones and duty-status suspensions, so the resume
     * branches for labels 3 and 4 can restore it.
     */
    @JvmField var savedType: MainViewModel3? = null
    /**
     * Holds the loaded profile only across the milestones call (label 3), because the duty-status
     * step still needs profile.dutyStatus afterwards. It is cleared before label 4.
     */
    @JvmField var msLocalDataSource: DriverProfile? = null
    /**
     * Resume point: 0 means not started, 1 is after driver details, 2 after the profile, 3 after
     * milestones and 4 after the duty status.
     */
    @JvmField var label: Int = 0

    /**
     * Builds a fresh instance for the same view model, so each run has its own label and saved
     * fields. The value argument is not used.
     */
    override fun create(value: Any?, continuation: Continuation?): Continuation {
        return DataLoadAction(viewModel, continuation)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Starts a new run with Unit as the initial result. p1 only reaches create, which ignores
        // it.
        return (create(p1, p2 as Continuation?) as DataLoadAction).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        var outcome = result
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val state = label
        val viewModel = this.viewModel
        lateinit var target: MainViewModel3
        // The nested labelled runs let each resume branch jump to the code right after the call it
        // suspended on: return@profileLoad to profile handling, return@milestonesSync to the
        // duty-status step, and return@statusLoad to the final update.
        run statusLoad@{
            lateinit var profile: DriverProfile
            run milestonesSync@{
                run profileLoad@{
                    if (state != 0) {
                        if (state != 1) {
                            if (state != 2) {
                                if (state != 3) {
                                    if (state != 4) {
                                        // Any label outside 0 to 4 means this instance was resumed
                                        // without first being started through invoke.
                                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                                    }
                                    // Resuming after the duty-status lookup: restore the view
                                    // model, rethrow a failed result, then skip to applying the
                                    // outcome.
                                    target = savedType!!
                                    ResultSupport.throwOnFailure(outcome)
                                    return@statusLoad
                                }
                                profile = msLocalDataSource!!
                                target = savedType!!
                                ResultSupport.throwOnFailure(outcome)
                                return@milestonesSync
                            }
                            // Resuming at label 2: the resumed value is the profile outcome,
                            // handled just after the profileLoad block.
                            ResultSupport.throwOnFailure(outcome)
                            return@profileLoad
                        }
                        // Resuming at label 1: the resumed value is the driver-details outcome and
                        // falls through to the ifSuccess call below.
                        ResultSupport.throwOnFailure(outcome)
                    } else {
                        ResultSupport.throwOnFailure(outcome)
                        val driverDetails = viewModel.driverDetails.value
                        // The label is set before the call, so a later resume lands in the branch
                        // for this step.
                        label = 1
                        outcome = driverDetails.load(this)
                        if (outcome === suspended) {
                            return suspended
                        }
                    }
                    (outcome as OperationResult).ifSuccess(StateUpdateHandler(viewModel, 0))
                    val profileUseCase = viewModel.profileUseCase.value
                    label = 2
                    outcome = profileUseCase.execute(this)
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                // A null value ends the load at this point: loading is switched off, and the
                // milestones and duty-status steps are skipped.
                val loaded = (outcome as OperationResult).valueOrNull() as DriverProfile?
                if (loaded == null) {
                    val uiState = viewModel.uiState
                    uiState.set(uiState.value.copy(isLoading = false))
                    return Unit
                }
                profile = loaded
                val milestonesUseCase = viewModel.milestonesUseCase.value
                // Both fields are saved before suspending so that the label 3 branch can restore
                // them.
                savedType = viewModel
                msLocalDataSource = profile
                label = 3
                // The milestones outcome is not inspected. Only a failure delivered on resume,
                // through throwOnFailure, stops the run.
                if (milestonesUseCase.invoke(this) === suspended) {
                    return suspended
                }
                target = viewModel
            }
            val dutyStatusUseCase = target.dutyStatusUseCase.value
            val dutyStatus = profile.dutyStatus
            savedType = target
            // The profile is not needed past this point, so its reference is dropped before the
            // next suspension.
            msLocalDataSource = null
            label = 4
            outcome = dutyStatusUseCase.repository.getDutyStatus(dutyStatus, this)
            if (outcome === suspended) {
                return suspended
            }
        }
        (outcome as OperationResult).ifSuccess(StateUpdateHandler(target, 1))
        // Nothing here catches exceptions, so a failure in any earlier step propagates and leaves
        // isLoading as it was.
        val uiState = viewModel.uiState
        uiState.set(uiState.value.copy(isLoading = false))
        return Unit
    }
}
