package de.ixviren.mobile.app.epg

import app.teaser2.VideoKind
import de.ixviren.mobile.app.epg.channeltab.EpgChannelTab
import de.renmezo.tracking.event.BaseTrackingEvent
import java.util.UUID

/**
 * What the user does on the EPG screen (its channel switch, search and timeslot button), handed to the
 * screen's view model through [ChannelSwitchController.dispatch].
 */
sealed class EpgAction {
    /** The user touched the EPG, so it stays open. */
    object OnInteraction : EpgAction()

    /** The EPG list is to be loaded again. */
    object OnRefreshEpg : EpgAction()

    /** The timeslot button switched to the programmes running now. */
    object ShowRunningProgramEpg : EpgAction()

    /** The timeslot button switched to prime time. */
    object ShowPrimeTimeEpg : EpgAction()

    /** The channel switch picked the channels of [tab]. */
    data class SwitchTab(val tab: EpgChannelTab) : EpgAction()

    /** The channel search's text, lowercased. */
    data class SearchText(val text: String) : EpgAction()

    /** The channel search was opened ([enabled]) or closed. */
    data class SearchFilterEnabled(val enabled: Boolean) : EpgAction()

    /**
     * A tile of the EPG list was tapped: play [channelId] (its programme [eventId]; an on-demand channel plays
     * [odcAssetId] of [assetContentType]), tracked by [playbackRequestedTrackingEvent].
     */
    data class SwitchChannel(
        val channelId: String,
        val eventId: UUID?,
        val odcAssetId: String?,
        val assetContentType: VideoKind?,
        val isOnDemandChannel: Boolean,
        val playbackRequestedTrackingEvent: BaseTrackingEvent?
    ) : EpgAction()
}
