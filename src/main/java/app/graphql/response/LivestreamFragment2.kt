/*
 * Holds a livestream's id, title, optional quality and agofCode, and a required logo. The logo
 * pairs its url with an accent-colour fragment.
 */
package app.graphql.response

import apollo.api.Fragment
import app.graphql.VideoQuality

data class LivestreamFragment2(
    val id: String,
    val title: String,
    val quality: VideoQuality?,
    val agofCode: String?,
    val logo: Logo
) : Fragment.Data {
    // String form carries the schema fragment name, not the class name.
    override fun toString(): String =
        "_LivestreamFragment(id=$id, title=$title, quality=$quality, agofCode=$agofCode, logo=$logo)"

    data class Logo(
        val __typename: String,
        val url: String,
        val _accentColorFragment: AccentColorFragment
    )
}
