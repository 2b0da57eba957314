/*
 * Holds one immutable snapshot of everything the player screen renders: playback progress, ad
 * break, muting and volume, orientation, buffering diagnostics, track lists, follow-up content,
 * overlay flags and connectivity. Only the playback state has to be given, and every other field
 * falls back to a default. To change the state, a new instance is built, usually with the data
 * class copy function. That gives value equality across all constructor fields, so two snapshots
 * with the same values compare equal. One flag is derived from the track lists, and the nested
 * error type carries why playback failed.
 */
package de.renmezo.pluggable.player.ui.player

import app.player2.PelneFenReason
import app.player2.ChannelAlsaLorData
import app.player2.EventIsOver
import app.player2.ExtraMetadata
import app.player2.PlaybackConfig
import app.player2.PlaybackState2
import app.player2.PlayingAdBreak
import com.velririx.vvsplayer.player.Track2
import de.renmezo.pluggable.core.apollo.EpgEvent
import info.countdown.OverlayInfo
import app.model2.ClipInfo
import app.teaser2.Video
import regwall.RegWallError

/**
 * Non-obvious defaults: isOffline starts true, isControlsViewVisible starts true and playerVolume
 * starts at 1f, while the numeric progress fields start at 0. hasAlternativeTracks lives in the
 * body, not the constructor, so equals, hashCode and copy ignore it. Its initializer runs again
 * for every new instance, copies included, so it always matches the current track lists. For
 * example, one audio track and no subtitles gives false, two audio tracks give true, and one audio
 * track plus one subtitle track gives true.
 */
data class PlayerViewState(val playbackState: PlaybackState2,
                           val playbackConfig: PlaybackConfig? = null,
                           val video: Video? = null,
                           val position: Int = 0,
                           val contentPosition: Int = 0,
                           val seekHeadPosition: Int = 0,
                           val duration: Int = 0,
                           val contentDuration: Int = 0,
                           val adCuePoints: List<Int>? = null,
                           val isMuted: Boolean = false,
                           val playerVolume: Float = 1f,
                           val isUserSeeking: Boolean = false,
                           val isFullscreen: Boolean = false,
                           val isControlsViewVisible: Boolean = true,
                           val isLandscape: Boolean = false,
                           val error: PlayerError2? = null,
                           val extraMetadata: ExtraMetadata? = null,
                           val playingAdBreak: PlayingAdBreak? = null,
                           val nextAsset: ClipInfo? = null,
                           val highlightsAsset: ClipInfo? = null,
                           val nextRecommended: ClipInfo? = null,
                           val nextOdcAsset: List<EpgEvent>? = null,
                           val wasPreWatchNextRecommendationOverlayCancelled: Boolean = false,
                           val wasPreWatchNextRecommendationOverlayShown: Boolean = false,
                           val wasWatchNextRecommendationOverlayShown: Boolean = false,
                           val totalBufferedDuration: Long? = null,
                           val bufferedPosition: Int = 0,
                           val droppedFrames: String? = null,
                           val videoFormatString: String? = null,
                           val isStreamingOnMobileNetwork: Boolean = false,
                           val audioTracks: List<Track2> = emptyList(),
                           val subtitleTracks: List<Track2> = emptyList(),
                           val showTrackSelection: Boolean = false,
                           val shouldShowOtaToast: Boolean = false,
                           val channelAlsaLorData: ChannelAlsaLorData? = null,
                           val currentAdditionalInfoLabel: OverlayInfo? = null,
                           val eventIsOver: EventIsOver? = null,
                           val isPlayingAssetContent: Boolean = false,
                           val isEpgListShown: Boolean = false,
                           val isOffline: Boolean = true,
                           val isConnectedToWifi: Boolean = false,
                           val isOdcPositionChangedByUserInteraction: Boolean = false) {
    // true when there is more than one audio track or any subtitle track to choose from
    val hasAlternativeTracks = audioTracks.size > 1 || subtitleTracks.isNotEmpty()

    // Every field has a default, so PlayerError2() means an empty message, not recoverable and no
    // cause attached. The age-rating reason, registration-wall error and throwable are each
    // optional and can be combined. Value equality compares the throwable with its own equals,
    // which for exceptions that don't override it means the same object.
    data class PlayerError2(
        val message: String = "",
        val recoverable: Boolean = false,
        val fskError: PelneFenReason? = null,
        val regWallError: RegWallError? = null,
        val throwable: Throwable? = null,
    )
}
