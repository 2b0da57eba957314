/*
 * Reads and writes the Brand object of GetPrimetimeEpgEventsQuery, which has seven fields.
 * markings goes through ChannelMarkingAdapter, logo goes through BrandingAdapter4, and the others
 * go through members of b_2. fromJson collects each field by its position in responseNames and
 * then builds the Brand, while toJson emits the fields in that same order.
 */
package app.graphql.adapter

import app.adapters.ChannelMarkingAdapter
import app.graphql.query.GetPrimetimeEpgEventsQuery
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

object ContentItemAdapter9: a_2<GetPrimetimeEpgEventsQuery.Brand> {

    /**
     * Positions run from 0 (id) to 6 (path). Both the when branches in fromJson and the writes in
     * toJson depend on this order.
     */
    private val responseNames =
        listOf("id", "markings", "logo", "title", "logoOpacity", "hasVodContent", "path")


    override fun fromJson(
        reader: f_2,
        customScalarAdapters: e0_2
    ): GetPrimetimeEpgEventsQuery.Brand {

        var id: String? = null
        var markings: List<app.graphql.BrandMarking?>? = null
        var logo: GetPrimetimeEpgEventsQuery.LogoWithAccent? = null
        var title: String? = null
        var logoOpacity: Int? = null
        var hasVodContent: Boolean? = null
        var path: String? = null

        // A result outside 0..6 ends the loop, and a repeated index keeps only the last value.
        while (true) {
            when(reader.b2(responseNames)) {
                0 -> id = b_2.a.fromJson(reader, customScalarAdapters)
                // ChannelMarkingAdapter sits innermost, wrapped first by b_2.b, then by b_2.a,
                // then by b_2.b again. toJson repeats this exact chain for markings.
                1 -> markings =
                    b_2.b(b_2.a(b_2.b(ChannelMarkingAdapter))).fromJson(
                        reader,
                        customScalarAdapters,
                    )
                2 -> logo = b_2.d(BrandingAdapter4, false).fromJson(reader, customScalarAdapters)
                3 -> title = b_2.a.fromJson(reader, customScalarAdapters)
                4 -> logoOpacity = b_2.k.fromJson(reader, customScalarAdapters)
                5 -> hasVodContent = b_2.l.fromJson(reader, customScalarAdapters)
                6 -> path = b_2.i.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return GetPrimetimeEpgEventsQuery.Brand(
            id = id ?: pb.f_2.a(reader, "id"),
            markings = markings,
            logo = logo ?: pb.f_2.a(reader, "logo"),
            title = title ?: pb.f_2.a(reader, "title"),
            logoOpacity = logoOpacity,
            hasVodContent = hasVodContent,
            path = path,
        )
    }

    override fun toJson(
        writer: g_2,
        customScalarAdapters: e0_2,
        value: GetPrimetimeEpgEventsQuery.Brand
    ) {
        writer.G("id")
        b_2.a.toJson(writer, customScalarAdapters, value.id)
        writer.G("markings")
        b_2.b(b_2.a(b_2.b(ChannelMarkingAdapter))).toJson(writer, customScalarAdapters, value.markings)
        writer.G("logo")
        b_2.d(BrandingAdapter4, false).toJson(writer, customScalarAdapters, value.logo)
        writer.G("title")
        b_2.a.toJson(writer, customScalarAdapters, value.title)
        writer.G("logoOpacity")
        b_2.k.toJson(writer, customScalarAdapters, value.logoOpacity)
        writer.G("hasVodContent")
        b_2.l.toJson(writer, customScalarAdapters, value.hasVodContent)
        writer.G("path")
        b_2.i.toJson(writer, customScalarAdapters, value.path)
    }
}
