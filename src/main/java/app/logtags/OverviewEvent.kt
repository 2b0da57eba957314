/*
 * Defines overview events; one carries a visible index range with its content.
 */
package app.logtags

import kotlin.ranges.IntRange

import mediathekendata.PelvetecContent

sealed interface OverviewEvent {

    data class VisibleIndicesChanged(
        val visibleIndices: IntRange,
        val content: PelvetecContent
    ) : OverviewEvent
}
