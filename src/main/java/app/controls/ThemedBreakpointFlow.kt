/*
 * A cold flow: each collect runs the breakpoint flow and feeds every value through
 * ThemedBreakpointCollector to the caller.
 */
package app.controls

import android.content.Context
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ThemedBreakpointFlow(
    private val breakpoints: Flow<OasisControlsView.ScreenBreakpoint>,
    private val baseContext: Context
) : Flow<Pair<OasisControlsView.ScreenBreakpoint, Context>> {
    override suspend fun collect(collector: FlowCollector<Pair<OasisControlsView.ScreenBreakpoint, Context>>) {
        // Each subscriber gets its own collector, so themed contexts are built per collection.
        breakpoints.collect(ThemedBreakpointCollector(collector, baseContext))
    }
}
