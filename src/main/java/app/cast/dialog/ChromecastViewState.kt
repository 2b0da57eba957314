/*
 * Holds the immutable state behind a cast dialog and mini controller: content metadata, playback
 * position and duration, connection and loading flags, mute and track options, and what was
 * previously played. Two values are derived from the track lists and playback status in the class
 * body, so each copy recomputes them from its own fields.
 */
package app.cast.dialog

import app.teaser2.VasId
import chromecast2.ChromecastStatus
import com.velririx.vvsplayer.player.Track2

/**
 * The defaults describe a disconnected, finished session with no tracks and all controls hidden.
 */
data class ChromecastViewState(
    val vasId: VasId? = null,
    val title: String? = null,
    val subtitle: String? = null,
    val imageUrl: String? = null,
    val brandLogoUrl: String? = null,
    val deviceInfo: String? = null,
    val playHeadPosition: Int = 0,
    val liveProgressPercentage: Int = 0,
    val seekHeadPosition: Int = 0,
    val duration: Int = 0,
    val isStoppable: Boolean = false,
    val playbackState: ChromecastStatus = ChromecastStatus.Finished,
    val isUserSeeking: Boolean = false,
    val isConnected: Boolean = false,
    val isLoading: Boolean = false,
    val previouslyPlayed: PreviouslyPlayed? = null,
    val shouldShowChromecastMiniController: Boolean = false,
    val vibrantColor: String? = null,
    val isMute: Boolean = false,
    val shouldShowMuteButton: Boolean = false,
    val channelId: String? = null,
    val isMiniControllerExpanded: Boolean = false,
    val shouldNavigateToLiveTab: Boolean = false,
    val shouldShowChangeAudioDialog: Boolean = false,
    val isChangeAudioEnabled: Boolean = false,
    val isSeekingEnabled: Boolean = false,
    val availableAudioTracks: List<Track2> = emptyList(),
    val availableSubtitleTracks: List<Track2> = emptyList()
) {
    // Any subtitle track or more than one audio track gives the user something to choose from.
    val hasAlternateTracks = !(availableSubtitleTracks.isEmpty() && availableAudioTracks.size <= 1)
    /**
     * Example: with one audio track and no subtitles this is false even while Playing. With status
     * Finished it is false whatever the tracks are.
     */
    val hasActivePlayback =
        hasAlternateTracks && (playbackState == ChromecastStatus.Ready || playbackState == ChromecastStatus.Stopped || playbackState == ChromecastStatus.Idle || playbackState == ChromecastStatus.Playing)

    /**
     * A snapshot of earlier content, in which only the vasId is required.
     */
    data class PreviouslyPlayed(
        val vasId: VasId,
        val title: String?,
        val subtitle: String?,
        val imageUrl: String?,
    )
}
