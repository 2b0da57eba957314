/*
 * Playlist summary holding texts, path, images, colors, age rating, a video count and a
 * fully-watched flag.
 */
package app.catalog2

import de.ixviren.domain.asset.MediaAgeRating

data class Playlist(
    override val id: String,
    override val title: String,
    val description: String,
    val path: String,
    val images: AssetImages,
    val colors: AssetColors,
    val ageRating: MediaAgeRating,
    val numberOfVideos: Int,
    val isFullyWatched: Boolean,
) : TitledAsset
