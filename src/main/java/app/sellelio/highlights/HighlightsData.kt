package app.sellelio.highlights

import app.data.adapter2.ContentPageAdapter
import app.data.adapter2.PathVariablesAdapter
import app.graphql.ImageType
import app.graphql.VideoQuality
import app.lorberio.ChannelMarking
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.d1_2
import apollo.api.e0_2
import apollo.api.j1_2
import tb.g_2

/**
 * The channel details' tab configuration (pelvetec details): for the channel page at [path], whether
 * it has highlights and assets (their __typename only), and the channel's brand with its livestream's
 * programme. Written from its adapters in app/data/adapter2, which read it also under the name
 * HighlightContent.
 */
class HighlightsData(val path: String) : j1_2<HighlightsData.ContentPage> {
    override fun a(): String = "a63c0534c1342d82fcd333c38dbf133d474cdc559e26fc6b7fb6de06fb19d475"

    override fun b(): String = DOCUMENT

    override fun name(): String = "PelvetecDetailsConfigQuery"

    override fun serializeVariables(writer: g_2, customScalarAdapters: e0_2, withDefaultValues: Boolean) {
        PathVariablesAdapter.writeVariables(writer, this, customScalarAdapters, withDefaultValues)
    }

    override fun adapter(): a_2<ContentPage> = b_2.d(ContentPageAdapter)

    override fun equals(other: Any?): Boolean = other is HighlightsData && other.path == path

    override fun hashCode(): Int = path.hashCode()

    override fun toString(): String = "HighlightsData(path=$path)"

    data class ContentPage(val page: ChannelPageOrNull?) : d1_2.a_2

    /** The page of any type; page holds the channel page's fields when it is one. */
    data class ChannelPageOrNull(val typename: String, val page: ChannelPage?)

    data class ChannelPage(
        val highlights: List<ContentTypename?>,
        val assets: List<Reference?>,
        val brand: ContentItem?,
    )

    data class ContentTypename(val __typename: String)

    data class Reference(val __typename: String)

    data class ContentItem(
        val id: String,
        val hasVodContent: Boolean?,
        val livestream: ChannelItem?,
        val logo: Palette,
        val title: String,
        val path: String?,
    )

    data class ChannelItem(
        val id: String,
        val agofCode: String?,
        val quality: VideoQuality?,
        val markings: List<ChannelMarking?>?,
        val epg: List<ScheduleItem?>,
    )

    data class ScheduleItem(
        val id: String,
        val title: String,
        val images: List<Image?>,
        val startDate: Long,
        val endDate: Long,
    )

    data class Image(val type: ImageType, val url: String)

    data class Palette(val vibrantColor: String, val darkVibrantColor: String, val url: String)

    companion object {
        const val DOCUMENT: String = "query PelvetecDetailsConfigQuery(${'$'}path: String!) { page(path: ${'$'}path) { __typename ... on ChannelPage { highlights { __typename } assets { __typename } brand { id hasVodContent livestream { id agofCode quality markings epg { id title images { type url } startDate endDate } } logo { vibrantColor: accentColor(type: VIBRANT) darkVibrantColor: accentColor(type: DARK_VIBRANT) url } title path } } } }"
    }
}
