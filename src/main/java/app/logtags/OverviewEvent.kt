package app.logtags

import kotlin.ranges.IntRange

import channels.ChannelPage

sealed interface OverviewEvent {

    /**
     * Sent when the range of visible item indices changes. It carries the page those indices
     * belong to.
     */
    data class VisibleIndicesChanged(
        val visibleItems: IntRange,
        val channelPage: ChannelPage
    ) : OverviewEvent
}
