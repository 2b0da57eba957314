/*
 * Holds one immutable snapshot of everything the player and its overlay UI need, with a default
 * for every field so a fresh state means idle, unmuted, full volume and no content. Changes are
 * made by building new snapshots, normally through the generated copy(). The properties in the
 * class body are derived from the constructor fields each time an instance is built. The nested
 * retry object is the one mutable part, and copies share it.
 */
package app.player2

import app.connectivity.model.ConnectivityType
import app.errors3.MobileDataNotActivatedException
import app.nonfatal.NoInternetConnectionException
import com.velririx.commons.error.ToolkitError
import com.velririx.vvsplayer.player.Track2
import de.renmezo.pluggable.player.ui.player.PlayerViewState.PlayerError2
import de.renmezo.tracking.event.BaseTrackingEvent
import de.renmezo.tracking.model.Entitlement
import info.countdown.OverlayInfo

data class PlayerState(
    val playbackConfig: PlaybackConfig? = null,
    val sportsHighlightsSwitchedAssetPlaybackConfig: PlaybackConfig? = null,
    val playbackState: PlaybackState2 = PlaybackState2.Idle,
    val connectivity: ConnectivityType = ConnectivityType.Unspecified,
    val isMuted: Boolean = false,
    val playerVolume: Float = 1f,
    // UI specific
    val isControlsViewVisible: Boolean = false,
    val assetContentStarted: Boolean = false,
    val isControlsViewVisibilityBlocked: Boolean = false,

    val playbackItem: PlaybackItem? = null,
    // the tracker engine's bridge (jalverix.VideoTracker, out with the player SDK's PlayerApiInterface it attaches to)
    val trackingBridge: Any? = null,
    val adCuePointsInSeconds: List<Int>? = null,
    val error: PlayerError2? = null,
    val resetLivePlayer: Boolean = false,
    val position: Long = 0L,
    val duration: Long = 0L,
    val isPausedForTrackSelection: Boolean = false,
    val vodExtraMetadata: ExtraMetadata? = null,
    val liveExtraMetadata: ExtraMetadata? = null,
    val playbackRequestedEvent: BaseTrackingEvent? = null,
    val playingAdBreak: PlayingAdBreak? = null,
    val isPlayingAssetContent: Boolean = false,
    val isEpgVisible: Boolean = false,
    val isLandscape: Boolean = false,
    val entitlement: Entitlement? = null,
    val retryDespiteError: PlaybackRetry? = null,
    val totalBufferedDuration: Long? = null,
    val bufferedPosition: Long? = null,
    val droppedFrames: String? = null,
    val videoFormatString: String? = null,
    val showTrackSelection: Boolean = false,
    val audioTracks: List<Track2> = emptyList(),
    val subtitleTracks: List<Track2> = emptyList(),

    val wasFacedFskError: Boolean = false,
    val currentAdditionalInfoPlaceholder: OverlayInfo? = null,
    val wasPrerollWatched: Boolean = false,

    val channelAlsaLorData: ChannelAlsaLorData? = null,
    val eventIsOver: EventIsOver? = null,
    val isTrailer: Boolean? = false,
    val playCurrentlyLiveOdc: Boolean = false,
    val isOdcPrerollProtectionAllowed: Boolean = false
) {

    // A plain class, so equality is by reference: two states holding separately built retries with
    // equal values are not equal, while copy() keeps the same instance and its count.
    class PlaybackRetry(
        val playerError: PlayerError2,
        val retryWithTokenRefresh: Boolean = false,
        private val retriesExpected: Int = 1
    ) {
        private var retryCount = 0
        fun incrementRetryCount() {
            retryCount++
        }
        /**
         * True while the count is below retriesExpected; with the default of 1 it is true at first
         * and false after one incrementRetryCount(), and a limit of zero or less never allows a
         * retry.
         */
        fun hasRetriesLeft(): Boolean {
            return retryCount < retriesExpected
        }
    }

    // Body properties are left out of equals, hashCode, toString and copy, but are recomputed from
    // the fields on every construction.
    val hasPlayingAdBreak: Boolean = playingAdBreak != null
    // A null error gives a null cause and falls to false; a ToolkitError counts only when its code
    // is exactly this unable-to-connect string.
    val hasConnectionError: Boolean = when (val cause = error?.throwable) {
        is NoInternetConnectionException,
        is MobileDataNotActivatedException -> true
        is ToolkitError -> cause.code == "EXO_SOURCE_ERROR_UNABLE_TO_CONNECT"
        else -> false
    }
    val isPlaybackStateActive: Boolean = playbackState.isActive()
}
