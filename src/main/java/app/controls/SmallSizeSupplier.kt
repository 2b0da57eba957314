/*
 * Default factory for dimensionsLocal, giving the dimensions of the SMALL breakpoint.
 */
package app.controls

import app.controls2.BreakPointDimensions

object SmallSizeSupplier : () -> BreakPointDimensions {
    override fun invoke(): BreakPointDimensions {
        return BreakPointDimensions.of(OasisControlsView.ScreenBreakpoint.SMALL)
    }
}
