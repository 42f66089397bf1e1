/*
 * Hands each bus value to a step launched on the shared context's scope and dispatcher, and stores
 * the new Job in the context's dutyJob, confirmJob or timerJob.
 */
package app.hos.service

import app.model.EngineState
import eld.model.MotionState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Turns bus values into the automatic duty status steps; kind 0 takes engine states, kind 1 motion
 * states. Motion drops a pending stop confirmation and switches to driving; a stop applies the stop
 * rules and starts the confirmation wait; the engine turning off closes the PC prompt.
 */
class BusEventCollector(private val context: DutyStatusContext, private val kind: Int) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        with(context) {
            if (kind == 1 && value == MotionState.InMotion) {
                confirmJob?.cancel()
                dutyJob = scope.launch(dispatcher) { HandleDrivingStatus(context)(this) }
            } else if (kind == 1) {
                dutyJob = scope.launch(dispatcher) { HandleDutyStatus(context)(this) }
                confirmJob = scope.launch(dispatcher) { AwaitConfirmation(context)(this) }
            } else if (value == EngineState.ENGINE_OFF) {
                timerJob = scope.launch(dispatcher) { SetCloseState(context)(this) }
            }
        }
    }
}
