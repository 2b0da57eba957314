/*
 * Maps each breakpoint from upstream to a pair of that breakpoint and a context, then forwards the
 * pair downstream. TV keeps the base context; every other breakpoint gets a ContextThemeWrapper
 * whose theme copies the base theme and applies the matching Oasis style on top.
 */
package app.controls

import android.content.Context
import androidx.appcompat.view.ContextThemeWrapper
import de.renmezo.oasisplayer.R
import kotlinx.coroutines.flow.FlowCollector

class ThemedBreakpointCollector<T>(
    private val collector: FlowCollector<Pair<OasisControlsView.ScreenBreakpoint, Context>>,
    private val baseContext: Context
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Upstream values must be ScreenBreakpoint; any other value makes this cast throw
        // ClassCastException.
        val breakpoint = value as OasisControlsView.ScreenBreakpoint
        collector.emit(when (breakpoint) {
            OasisControlsView.ScreenBreakpoint.TV -> breakpoint to baseContext
            else -> {
                // TV is handled above, so any breakpoint besides TINY, SMALL and MEDIUM gets
                // Oasis_Large.
                val style = when (breakpoint) {
                    OasisControlsView.ScreenBreakpoint.TINY -> R.style.Oasis_Tiny
                    OasisControlsView.ScreenBreakpoint.SMALL -> R.style.Oasis_Small
                    OasisControlsView.ScreenBreakpoint.MEDIUM -> R.style.Oasis_Medium
                    else -> R.style.Oasis_Large
                }
                val context = ContextThemeWrapper(
                    baseContext,
                    baseContext.resources.newTheme()
                        .apply {
                            setTo(baseContext.theme)
                            applyStyle(style, true)
                        }
                )
                breakpoint to context
            }
        })
    }
}
