/*
 * Holds the current breakpoint in a state flow and exposes it paired with a themed context through
 * ThemedBreakpointFlow.
 */
package app.controls

import android.content.Context
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn

/**
 * Offers a shared observable of screen breakpoints with a context that has the appropriate
 * theme applied.
 */
class ScreenBreakpointThemeProducer(baseContext: Context, initialScreenBreakpoint: OasisControlsView.ScreenBreakpoint) {
    private val breakpoints = MutableStateFlow(initialScreenBreakpoint)

    /**
     * Replay 1 gives late subscribers the latest pair; upstream runs only while someone
     * subscribes.
     */
    val themedBreakpoints: Flow<Pair<OasisControlsView.ScreenBreakpoint, Context>> =
        ThemedBreakpointFlow(breakpoints, baseContext)
            .shareIn(MainScope(), SharingStarted.WhileSubscribed(), 1)

    fun setBreakpoint(breakpoint: OasisControlsView.ScreenBreakpoint) {
        // A StateFlow ignores a value equal to the current one, so repeating a breakpoint emits
        // nothing.
        breakpoints.value = breakpoint
    }
}
