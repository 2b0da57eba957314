/*
 * Holds one clip's catalog data and meets the ContentDetails contract by mapping its own fields
 * onto the shared properties instead of storing them twice.
 */
package app.catalog2

import de.ixviren.domain.asset.MediaAgeRating

data class Clip(
    override val id: String,
    override val title: String,
    override val video: Video,
    val licenses: Set<LicenseType>,
    override val ageRating: MediaAgeRating,
    val availability: Availability,
    override val images: AssetImages,
    override val brand: Brand2?,
    val studioBrand: String?,
    override val description: String?,
    override val colors: AssetColors,
    val features: Set<ProductFeature>,
    val type: ClipType,
    val markings: Set<VideoTier>,
    val productPlacement: Boolean,
    val parents: List<AssetParent>,
) : Content.ContentDetails {
    /**
     * ContentDetails links are served by the clip's own video.
     */
    override val links: Video
        get() = video

    /**
     * Path comes from studioBrand, so it is null whenever studioBrand is null.
     */
    override val path: String?
        get() = studioBrand

    /**
     * Tags return the same set as features.
     */
    override val tags: Set<ProductFeature>
        get() = features

    enum class ClipType {
        TRAILER,
        HIGHLIGHTS,
        CLIP,
    }
}
