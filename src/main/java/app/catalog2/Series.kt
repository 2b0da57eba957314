/*
 * Holds a series' catalog data as a plain titled asset, not as ContentDetails, so brand and path
 * must be present, while description and trailer may be null.
 */
package app.catalog2

import de.ixviren.domain.asset.MediaAgeRating

data class Series(
    override val id: String,
    override val title: String,
    val images: AssetImages,
    val colors: AssetColors,
    val ageRating: MediaAgeRating,
    val brand: Brand2,
    val description: String?,
    val genres : List<Genre>,
    val markings: Set<VideoTier>,
    val copyrights: List<String>,
    val path: String,
    val languages: List<String>,
    val numberOfSeasons: Int,
    val productPlacement: Boolean,
    val trailer: Extra?

) : TitledAsset
