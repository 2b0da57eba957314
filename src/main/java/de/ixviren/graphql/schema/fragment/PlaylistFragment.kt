/*
 * Holds a playlist's fields as immutable data classes implementing GraphqlFragment, with nested
 * classes for images, age rating and the current item's asset.
 */
package de.ixviren.graphql.schema.fragment

import app.graphql.ImageType
import api.GraphqlFragment

data class PlaylistFragment(
    val id: String,
    val title: String,
    val label: String?,
    val isFullyWatched: Boolean?,
    val images: List<Image>,
    val keywords: List<String>,
    val description: String?,
    val ageRating: AgeRating?,
    val currentPlaylistItem: CurrentPlaylistItem?
) : GraphqlFragment {

    data class Image(
        val url: String,
        val type: ImageType,
        val accentColor: String,
        val darkVibrantColor: String
    )

    /**
     * Both fields are non-null, so any present age rating carries its __typename and nested
     * AgeRatingFragment.
     */
    data class AgeRating(
        val __typename: String,
        val ageRatingFragment: AgeRatingFragment
    )
    data class CurrentPlaylistItem(
        val playlistId: String,
        val asset: Asset?
    )

    /**
     * All three fragment fields are nullable, and nothing here ties which are set to __typename.
     */
    data class Asset(
        val __typename: String,
        val compilationItemCoverFragment: CompilationItemCoverFragment?,
        val extraFragment: ExtraFragment?,
        val clipCoverFragment: ClipCoverFragment?

    )

}
