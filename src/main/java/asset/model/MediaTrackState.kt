/*
 * Holds the optional audio track and subtitle selections; both default to null, as in DEFAULT.
 */
package asset.model

data class MediaTrackState(
    val audioTrackSelection: AudioTrackSelection? = null,
    val subtitleSelection: SubtitleSelection? = null
) {
    companion object {
        val DEFAULT = MediaTrackState()
    }
}
