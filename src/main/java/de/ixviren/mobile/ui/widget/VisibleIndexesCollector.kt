/*
 * Receives the (scrolling, range) pairs from the snapshot flow and writes the range into the state
 * that the composable reads and forwards.
 */
package de.ixviren.mobile.ui.widget

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

internal class VisibleIndexesCollector(
    private val state: MutableState<IntRange>
) : FlowCollector<Pair<Boolean, IntRange>> {
    override suspend fun emit(value: Pair<Boolean, IntRange>) {
        updateRangeIfChanged(value)
    }

    // The range is only published while no scroll is in progress.
    private fun updateRangeIfChanged(pair: Pair<Boolean, IntRange>) {
        val (scrolling, range) = pair
        // When a scroll ends, the flow emits a pair with false, so the final range is published
        // then.
        if (!scrolling) {
            if (state.value != range) {
                state.value = range
            }
        }
    }
}
