/*
 * Holds a channel teaser: identifying text fields, optional start and end dates, and three lists
 * whose elements each wrap a __typename together with an embedded fragment. A brand element can
 * also carry a livestream whose EPG events give program start and end dates and an optional
 * program with a nullable playable asset fragment.
 */
package app.graphql.response

data class ChannelTeaserFragment(
    val __typename: String,
    val id: String,
    val title: String,
    val path: String?,
    val pathText: String?,
    val description: String?,
    val information: String?,
    val teaserStartDate: Long?,
    val teaserEndDate: Long?,
    val teaserColors: List<TeaserColor?>,
    val teaserImages: List<TeaserImage?>,
    val teaserBrands: List<TeaserBrand?>
)  : pb.t0_2 {
    data class TeaserImage(
        val __typename: String,
        val _assetImageFragment: AssetImageFragment
    )
    data class TeaserColor(
        val __typename: String,
        val _accentColorFragment: AccentColorFragment
    )

    data class Program(
        val __typename: String,
        val playableVodAssetFragment: PlayableVodAssetFragment?
    )

    data class EpgEvent(
        val programStartDate: Long,
        val programEndDate: Long,
        val program: Program?
    )

    data class Livestream(
        val epgEvents: List<EpgEvent?>
    )

    data class TeaserBrand(
        val __typename: String,
        val livestream: Livestream?,
        val channelFragment: ChannelFragment
    )
}
