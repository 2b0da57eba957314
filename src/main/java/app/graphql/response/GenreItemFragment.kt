/*
 * Holds parsed genre item data. Only image and path may be null, and the image carries its
 * __typename beside nested image fragment data.
 */
package app.graphql.response

import com.apollographql.apollo.api.Fragment

data class GenreItemFragment(
    val id: String,
    val title: String,
    val image: Image?,
    val accentColor: String,
    val path: String?
) : Fragment.Data {

    data class Image(
        val __typename: String,
        val _assetImageFragment: AssetImageFragment
    )
}
