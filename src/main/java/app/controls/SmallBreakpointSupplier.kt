/*
 * Default factory for breakpointLocal, always yielding the SMALL breakpoint.
 */
package app.controls

object SmallBreakpointSupplier : () -> OasisControlsView.ScreenBreakpoint {
    override fun invoke(): OasisControlsView.ScreenBreakpoint {
        return OasisControlsView.ScreenBreakpoint.SMALL
    }
}
