package asset.model

/** The asset that a playback is for: its id, and whether it plays on demand or live. */
data class MediaAsset(
    val id: String,
    val type: StreamType,
)
