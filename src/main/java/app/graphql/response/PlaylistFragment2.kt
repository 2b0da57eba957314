/*
 * Models a playlist response as immutable data classes, with pb.t0_2 implemented at the top level:
 * scalar fields, lists of nested entries and an optional age rating. Each nested class pairs a
 * __typename with a fragment, except PlaylistItem, which holds only __typename.
 */
package app.graphql.response

import de.ixviren.graphql.schema.fragment.AgeRatingFragment

/**
 * images and playlistColors are required lists, while items may be null; their entries may be null.
 */
data class PlaylistFragment2(
    val __typename: String,
    val id: String,
    val title: String,
    val description: String?,
    val path: String?,
    val isFullyWatched: Boolean?,
    val images: List<PlaylistImage?>,
    val playlistColors: List<PlaylistColor?>,
    val ageRating: PlaylistAgeRating?,
    val items: List<PlaylistItem?>?,
) : pb.t0_2 {
    // Reports the schema type names rather than the Kotlin class names.
    override fun toString(): String =
        "_PlaylistFragment(__typename=${__typename}, id=$id, title=$title, description=$description, path=$path, " +
            "isFullyWatched=$isFullyWatched, images=$images, playlistColors=$playlistColors, ageRating=$ageRating, " +
            "items=$items)"

    data class PlaylistAgeRating(
        val __typename: String,
        val ageRatingFragment: AgeRatingFragment,
    ) {
        override fun toString(): String = "AgeRating(__typename=${__typename}, ageRatingFragment=$ageRatingFragment)"
    }

    data class PlaylistImage(
        val __typename: String,
        val _assetImageFragment: AssetImageFragment,
    ) {
        override fun toString(): String = "Image(__typename=${__typename}, _assetImageFragment=${_assetImageFragment})"
    }

    /**
     * Equality and hashCode for an item depend only on __typename, so two items with the same type
     * name compare equal.
     */
    data class PlaylistItem(
        val __typename: String,
    ) {
        override fun toString(): String = "Item(__typename=${__typename})"
    }

    /**
     * Having no toString override, PlaylistColor prints through Kotlin's generated form under its
     * own class name, unlike its siblings.
     */
    data class PlaylistColor(
        val __typename: String,
        val _accentColorFragment: AccentColorFragment,
    )
}
