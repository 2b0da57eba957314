/*
 * Pairs the available audio tracks with a selected track id that may be null.
 */
package asset.model

data class AudioTrackSelection(
    val audioTracks: List<PlayerTrack>,
    val selectedId: String?,
)
