/*
 * Forwards each emitted DisclaimerState from the model's flow to its view, where applyState
 * updates text, animation and visibility.
 */
package de.renmezo.oasisplayer.oasisui.disclaimer

import kotlinx.coroutines.flow.FlowCollector

internal class StateCollector(private val view: DisclaimerView) : FlowCollector<DisclaimerState> {
    override suspend fun emit(value: DisclaimerState) {
        emitState(value)
    }

    suspend fun emitState(state: DisclaimerState){
        DisclaimerView.applyStateTo(view, state)
    }
}
