package de.renmezo.oasisplayer.oasisui.vod

/**
 * Sent by the playlist skip buttons beside play/pause before they ask for another playlist entry:
 * [Done] by the previous button, [Idle] by the next button.
 */
sealed interface PlaybackSignal {
    object Done : PlaybackSignal
    object Idle : PlaybackSignal
}
