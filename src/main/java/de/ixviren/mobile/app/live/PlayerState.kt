package de.ixviren.mobile.app.live

import loadingstate.LoadingState as IndicatorState

/** What the live page shows for its player ([LivePage.render]). */
sealed class PlayerState {

    /** The programme a channel plays, as the play button's tracking event tells of it; times in milliseconds. */
    data class Program(
        val id: String?,
        val title: String?,
        val seasonNumber: Int?,
        val episodeNumber: Int?,
        val position: Long?,
        val duration: Long?
    )

    /**
     * A channel's stream before it plays: its [program], the still image (with fallback text or not) and the play
     * button, whether the stream is available and may be played, the cast overlay's accent colour, volume and
     * progress (percent), a mobile-data error, and the loading indicator.
     */
    data class LoadingState(
        private val program: Program?,
        private val imageUrl: String?,
        private val fallbackText: Boolean,
        private val playButtonVisible: Boolean,
        private val streamAvailable: Boolean,
        private val playbackAllowed: Boolean,
        private val chromecastVolumeVisible: Boolean = false,
        private val accentColor: String? = null,
        private val progress: Int? = null,
        private val mobileDataError: Boolean = false,
        private val indicator: IndicatorState = IndicatorState(null)
    ) : PlayerState() {
        fun viewModel(): Program? = program
        fun imageUrl(): String? = imageUrl
        fun hasFallbackText(): Boolean = fallbackText
        fun isPlayButtonVisible(): Boolean = playButtonVisible
        fun isStreamAvailable(): Boolean = streamAvailable
        fun isPlaybackAllowed(): Boolean = playbackAllowed
        fun isChromecastVolumeVisible(): Boolean = chromecastVolumeVisible
        fun accentColor(): String? = accentColor
        fun progress(): Int? = progress
        fun hasMobileDataError(): Boolean = mobileDataError
        fun loadingState(): IndicatorState = indicator
    }
}
