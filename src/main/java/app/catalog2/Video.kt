/*
 * Describes one video by id, duration, quality and kind, with tracking metadata, and nests the
 * movie contract and related types.
 */
package app.catalog2

data class Video(
    val id: String,
    val durationSeconds: Int,
    val quality: VideoQuality,
    val type: VideoType,
    val trackingProperties: TrackingProperties,
) {
    /**
     * Integer division truncates, so 150 seconds gives 2 and anything under 60 gives 0.
     */
    val durationMinutes: Int
        get() = durationSeconds / 60

    /**
     * A movie's details: besides its video, the licences and availability it is offered under.
     */
    sealed interface Movie : PlayableDetails {
        val licenses: Set<LicenseType>
        val availability: Availability
    }

    enum class VideoType {
        BONUS_MATERIAL, CLIP, DELETED_SCENES, FEATURETTE, FULL_EPISODE, MAIN_VIDEO, PREVIEW, TRAILER,
        HIGHLIGHTS,
    }

    data class TrackingProperties(
        val type: String,
        val externalAssetId: String?,
        val nielsenId: String?,
        val url: String?,
        val parentAssetId: String?,
    )
}
