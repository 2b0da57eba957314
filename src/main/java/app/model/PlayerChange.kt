/*
 * Player change events that carry the new audio-track or subtitle state.
 */
package app.model

sealed interface PlayerChange {
    data class AudioTrackChange(private val audioTrackInfo: AudioTrackInfo) : PlayerChange
    data class SubtitleChange(private val subtitleInfo: SubtitleInfo) : PlayerChange
}
