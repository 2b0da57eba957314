/*
 * Read-only view of the player state that the controls render from. It holds playback flags,
 * position and duration as Doubles, the playlist with its index, ad roll data, buffered ranges and
 * the chosen tracks. Members typed as nullable can lack a value, so readers must handle null.
 */
package de.renmezo.oasisplayer.oasisui

import de.renmezo.oasisplayer.error.OasisError
import de.renmezo.oasisplayer.player_api.ContentResource

/**
 * The player's state as the controls read it.
 */
interface ControlsUiState {
    val adPositionWithinRoll: Double?
    val adRollLength: Double?
    val adRollMarkers: List<AdRollMarker>
    /**
     * Every buffered range is a list of Doubles, and there can be several ranges.
     */
    val bufferedTimeRanges: List<List<Double>>
    val duration: Double?
    val error: OasisError?
    val isAd: Boolean
    val isFullscreen: Boolean
    val isLiveEdge: Boolean
    val isLivestream: Boolean
    val isAudioOnly: Boolean?
    val isMuted: Boolean
    val isPaused: Boolean
    val isPlaying: Boolean
    val isReadyForPlayback: Boolean
    val isSeeking: Boolean
    val isStalling: Boolean
    val isStarted: Boolean
    val isWaitingForRecommendations: Boolean
    val playlist: List<ContentResource>
    val playlistEnded: Boolean
    val playlistIndex: Int?
    val position: Double?
    val recommendations: List<ContentResource>
    /**
     * timeshift is a Long, while position and duration are Doubles.
     */
    val timeshift: Long?
    val seekableRange: LongRange
    val subtitleId: String?
    val audioTrackId: String?
    val isChromecast: Boolean
    val infoText: String?
    val isLanguageMenuOpen: Boolean
}
