/*
 * Bundles overview UI state with a BraroRa carrying overview events.
 */
package app.logtags

import app.action.BraroRa

data class PelvetecOverviewState(
    val uiState: PelvetecOverviewUiState,
    val braroRa: BraroRa<OverviewEvent>
)
