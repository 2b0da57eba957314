package de.ixviren.mobile.app.live

import app.errors3.MobileDataNotActivatedException
import app.nonfatal.NoInternetConnectionException

/**
 * What the live TV screen shows, as LiveViewModel reduces it from the live store's state and the connectivity:
 * nothing yet, a failure, or the selected channel's player state.
 */
sealed class LiveViewState {

    /** Only a failure for lack of a connection is worth a new attempt once the device is back online. */
    open val canReconnect: Boolean get() = false

    data object Idle : LiveViewState()

    data class Failed(val error: Throwable) : LiveViewState() {
        override val canReconnect: Boolean get() = error is NoInternetConnectionException
    }

    data class LoadingState(
        val isFullscreen: Boolean,
        val isLoadingRemotePlayback: Boolean,
        val shouldShowAutoplayRestrictedToast: Boolean,
        val currentProgramSubtitle: String?,
        val isPlayerVisible: Boolean,
        val isLiveAvailable: Boolean,
        val shouldShowTopInfoBar: TitleInfo?,
        val liveViewModel: PlayerViewModel,
        val isEpgVisible: Boolean,
        val isUnavailableForRemotePlayback: Boolean,
        val isEpgVisibilityDisabled: Boolean,
        val vibrantColor: String?,
        val watchedTimePercentage: Int?,
        val playerError: Exception?,
        val isAtMarginToScale: Boolean,
        val showRegWallScreen: Boolean,
        val isAlsalorShown: Boolean,
        val isPlayingLocalAd: Boolean,
        val isPlaybackPaused: Boolean,
        val isOnline: Boolean,
        val isConnectedToChromecastWebReceiver: Boolean,
        val isSearchFilterEnabled: Boolean
    ) : LiveViewState() {
        /** The player shows the channel and is not paused. */
        val isPlaying: Boolean get() = isPlayerVisible && !isPlaybackPaused

        /** Playback that goes on without the screen: the channel casts to a Chromecast receiver. */
        val isBackgroundPlaybackActive: Boolean get() = isConnectedToChromecastWebReceiver

        /** The screen leaves fullscreen once there is no player to show. */
        val shouldExitFullscreen: Boolean get() = !isPlayerVisible

        /** The page view's tracking: the channel's livestream, the programme's asset and the channel's measurement code. */
        val trackingMetadata: LiveTrackingMetadata?
            get() = LiveTrackingMetadata(liveViewModel.videoId, liveViewModel.odcAssetId, liveViewModel.agofCode)

        /**
         * What the live page draws of it: the running programme, the channel's still image with its play button
         * until the player shows, the cast overlay while casting, the channel's colour and the programme's progress.
         */
        fun playerState(): PlayerState.LoadingState = PlayerState.LoadingState(
            program = PlayerState.Program(
                id = liveViewModel.videoId,
                title = liveViewModel.title,
                seasonNumber = null,
                episodeNumber = null,
                position = liveViewModel.startTime?.let { System.currentTimeMillis() - it },
                duration = liveViewModel.startTime?.let { start -> liveViewModel.endTime?.minus(start) },
            ),
            imageUrl = currentProgramSubtitle,
            fallbackText = isConnectedToChromecastWebReceiver,
            playButtonVisible = !isPlayerVisible && !isConnectedToChromecastWebReceiver,
            streamAvailable = isLiveAvailable,
            playbackAllowed = !showRegWallScreen && !isAlsalorShown,
            chromecastVolumeVisible = isConnectedToChromecastWebReceiver,
            accentColor = vibrantColor,
            progress = watchedTimePercentage,
            mobileDataError = playerError is MobileDataNotActivatedException,
        )
    }
}

/** The running programme of the selected channel, as the player's info shows it. */
data class PlayerViewModel(
    val title: String?,
    val subtitle: String?,
    val assetTitle: String?,
    val channelName: String?,
    val isCountlessEvent: Boolean?,
    val startTime: Long?,
    val endTime: Long?,
    val agofCode: String?,
    val videoId: String?,
    val odcAssetId: String?
)

/** The top info bar while a channel loads: its title and the channel's colour. */
data class TitleInfo(val title: String, val color: Int)

/** What the live page view is tracked with. */
data class LiveTrackingMetadata(val livestreamId: String?, val mediaId: String?, val trackingId: String?)
