/*
 * Holds an extra video tied to catalog content, fulfilling Content.ContentDetails mostly through
 * constructor properties and remapping two private ones.
 */
package app.catalog2

import de.ixviren.domain.asset.MediaAgeRating

data class Extra constructor(
    override val id: String,
    override val title: String,
    override val video: Video,
    private val licenses: Set<LicenseType>,
    override val ageRating: MediaAgeRating,
    val availability: Availability,
    override val images: AssetImages,
    override val brand: Brand2?,
    private val studioBrand: String?,
    override val description: String?,
    override val colors: AssetColors,
    private val features: Set<ProductFeature>,

    val type: ExtraType,
    val markings: Set<VideoTier>,
    val productPlacement: Boolean,
    val parent: AssetParent?,

    ) : Content.ContentDetails {

    enum class ExtraType {
        TRAILER, HIGHLIGHTS, CLIP,
    }

    /**
     * Path is served from studioBrand, so a null studio brand gives a null path.
     */
    override val path: String?
        get() = studioBrand

    /**
     * Tags return the private features set as is.
     */
    override val tags: Set<ProductFeature>
        get() = features

}
