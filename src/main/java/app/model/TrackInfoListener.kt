/*
 * Receives subtitle info and audio track info through separate callbacks.
 */
package app.model

interface TrackInfoListener {
    fun onSubtitleInfo(subtitleInfo: SubtitleInfo)
    fun onAudioTrackInfo(audioTrackInfo: AudioTrackInfo)
}
