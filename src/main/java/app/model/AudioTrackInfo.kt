package app.model

/**
 * selectedId refers to one AudioTrack.id; null means no selected track is reported.
 */
data class AudioTrackInfo(
    val audioTracks: List<AudioTrack>,
    val selectedId: String?, // Currently selected audio track ID
)
