/*
 * Holds the parsed fields of an interactivity item response; each image and accent color wraps a
 * shared fragment together with its own __typename.
 */
package app.graphql.response

import app.graphql.InteractivityItemMarking
import com.apollographql.apollo3.api.Fragment

data class InteractivityItemFragment(
    val __typename: String,
    val id: String,
    val productInteractivityId: String?,
    val images: List<Image?>?,
    val accentColors: List<AccentColor?>?,
    val markings: List<InteractivityItemMarking?>?,
    val headline: String?,
    val showTitle: String?,
) : Fragment.Data {

    /**
     * Image fields are read through _assetImageFragment, since the entry itself holds only its
     * typename.
     */
    data class Image(
        val __typename: String,
        val _assetImageFragment: AssetImageFragment,
    )

    data class AccentColor(
        val __typename: String,
        val _accentColorFragment: AccentColorFragment,
    )
}
