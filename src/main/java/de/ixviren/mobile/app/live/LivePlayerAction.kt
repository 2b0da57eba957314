/*
 * Lists the commands the live player screen can send, as a sealed hierarchy so that a when over
 * them can be exhaustive. Most are argument-free objects in enable/disable or open/close pairs.
 * PreparePlayback and SelectChannel carry the channel and tracking data that a playback request
 * needs.
 */
package de.ixviren.mobile.app.live

import app.teaser2.VideoKind
import de.renmezo.tracking.event.BaseTrackingEvent

sealed class LivePlayerAction {
    data object EnableEpgAutoDisplay : LivePlayerAction()
    data object DisableEpgAutoDisplay : LivePlayerAction()

    data object EnableOtaToast : LivePlayerAction()
    data object DisableOtaToast : LivePlayerAction()

    data object EpgOverlayOpeningStarted : LivePlayerAction()
    data object EpgOverlayOpened : LivePlayerAction()
    data object EpgOverlayClosed : LivePlayerAction()

    data class PreparePlayback(
        val isSwitchingToLive: Boolean,
        val playbackRequestedTrackingEvent: BaseTrackingEvent? = null,
        val channelId: String? = null
    ) : LivePlayerAction()
    /**
     * channelId, odcAssetId and assetContentType have no defaults, so every caller must state
     * them, even as null. isSwitchingToLive and isOnDemandChannel are also required.
     */
    data class SelectChannel(
        val channelId: String?,
        val isDirectPlaybackAllowed: Boolean = false,
        val isPlaybackRequestedFromDeeplink: Boolean = false,
        val playbackRequestedTrackingEvent: BaseTrackingEvent? = null,
        val isSwitchingToLive: Boolean,
        val isOnDemandChannel: Boolean,
        val odcAssetId: String?,
        val assetContentType: VideoKind?
    ) : LivePlayerAction()

    data object AudioFocusLost : LivePlayerAction()

    data object CheckRemotePlayback : LivePlayerAction()

    data object StopPlayback : LivePlayerAction()

    data object ShowRegWall : LivePlayerAction()
    data object ClearRegWall : LivePlayerAction()

    data object ClearAlsaLorOverlay : LivePlayerAction()

    data object CloseNoMobileDataOverlay : LivePlayerAction()
}
