/*
 * Models one playable episode with its video, licensing, rating and display data, its episode
 * number and optional air date, plus a reference to the season it belongs to.
 */
package app.catalog2

import de.ixviren.domain.asset.MediaAgeRating
import java.time.Instant

/**
 * Unlike a compilation item, brand is stored directly here rather than read from the parent.
 */
data class Episode(
    override val id: String,
    override val title: String,
    override val video: Video,
    val licenses: Set<LicenseType>,
    override val ageRating: MediaAgeRating,
    val availability: Availability,
    override val images: AssetImages,
    override val brand: Brand2?,
    override val studioBrand: String?,
    override val description: String?,
    override val colors: AssetColors,
    override val features: Set<ProductFeature>,
    val airDate: Instant?,
    val genres: List<Genre>,
    val productPlacement: Boolean,
    val markings: Set<VideoTier>,
    val number: Int,
    override val parent: Parent,
) : PlayableDetails, ChildItem {

    /**
     * Season summary: seasonId may be null, while seasonNumber is a non-null Int.
     */
    data class Parent(
        override val id: String,
        override val title: String,
        val seasonId: String?,
        val seasonNumber: Int,
        val images: AssetImages,
        val trailer: Extra?,
    ) : AssetRef
}
