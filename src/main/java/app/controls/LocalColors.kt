/*
 * Composition locals for the breakpoint and its dimensions; without a provider both default to the
 * SMALL breakpoint.
 */
package app.controls

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import app.controls2.BreakPointDimensions

val breakpointLocal: ProvidableCompositionLocal<OasisControlsView.ScreenBreakpoint> = compositionLocalOf(
    defaultFactory = SmallBreakpointSupplier
)
/**
 * Same instance as LocalColors, so providing either name supplies both.
 */
val dimensionsLocal: ProvidableCompositionLocal<BreakPointDimensions> = compositionLocalOf(
    defaultFactory = SmallSizeSupplier
)

/**
 * The controls UI reads the breakpoint dimensions under this name too.
 */
val LocalColors: ProvidableCompositionLocal<BreakPointDimensions> = dimensionsLocal
