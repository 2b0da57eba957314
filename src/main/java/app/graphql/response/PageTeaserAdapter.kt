/*
 * Converts a ChannelTeaserFragment to and from one flat object with twelve keys. fromJson stores
 * each value in a local as its key arrives, in any order, and builds the fragment once the key
 * scan ends. toJson writes the same keys back in a fixed order. Timestamps use the Long adapter
 * found in customScalarAdapters under TimestampType.type, and the three teaser lists wrap adapters
 * for nested objects.
 */
package app.graphql.response

import app.graphql.TimestampType
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

object PageTeaserAdapter : a_2<ChannelTeaserFragment> {
    /**
     * Each key's position is the index that fromJson's when matches, so "id" must stay at 1 and
     * "teaserBrands" at 11. Reordering or inserting a key without renumbering the branches sends
     * values into the wrong variable.
     */
    private val RESPONSE_KEYS: List<String> = listOf("__typename", "id", "title", "path", "pathText", "description", "information", "teaserStartDate", "teaserEndDate", "teaserColors", "teaserImages", "teaserBrands")

    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): ChannelTeaserFragment {
        var __typename: String? = null
        var id: String? = null
        var title: String? = null
        var path: String? = null
        var pathText: String? = null
        var description: String? = null
        var information: String? = null
        var teaserStartDate: Long? = null
        var teaserEndDate: Long? = null
        var teaserColors: List<ChannelTeaserFragment.TeaserColor?>? = null
        var teaserImages: List<ChannelTeaserFragment.TeaserImage?>? = null
        var teaserBrands: List<ChannelTeaserFragment.TeaserBrand?>? = null

        while (true) {
            // Keys may arrive in any order. For input {"title":"A","id":"7"}, the first call
            // yields 2 and the second yields 1, so both title and id are set. A repeated key
            // overwrites its earlier value.
            when (reader.b2(RESPONSE_KEYS)) {
                0 -> __typename = b_2.a.fromJson(reader, customScalarAdapters)
                1 -> id = b_2.a.fromJson(reader, customScalarAdapters)
                2 -> title = b_2.a.fromJson(reader, customScalarAdapters)
                3 -> path = b_2.i.fromJson(reader, customScalarAdapters)
                4 -> pathText = b_2.i.fromJson(reader, customScalarAdapters)
                5 -> description = b_2.i.fromJson(reader, customScalarAdapters)
                6 -> information = b_2.i.fromJson(reader, customScalarAdapters)
                // The scalar adapter is looked up again on every call, from whatever
                // customScalarAdapters the caller passes in.
                7 -> teaserStartDate = b_2.b(customScalarAdapters.h<Long>(TimestampType.type)).fromJson(reader, customScalarAdapters)
                8 -> teaserEndDate = b_2.b(customScalarAdapters.h<Long>(TimestampType.type)).fromJson(reader, customScalarAdapters)
                // Each list adapter is built by wrapping the element adapter in b_2.c, then b_2.b,
                // then b_2.a. The result fills a list whose declared element type allows null.
                9 -> teaserColors = b_2.a(b_2.b(b_2.c(TypedCardAdapter, true))).fromJson(reader, customScalarAdapters)
                10 -> teaserImages = b_2.a(b_2.b(b_2.c(TypedSportsAdapter, true))).fromJson(reader, customScalarAdapters)
                11 -> teaserBrands = b_2.a(b_2.b(b_2.c(LivestreamItemAdapter, true))).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Only __typename, id, title and the three lists are required, and a missing one is passed
        // by name to pb.f_2.a. The four optional strings and the two dates may stay null.
        return ChannelTeaserFragment(
            __typename = __typename ?: pb.f_2.a(reader, "__typename"),
            id = id ?: pb.f_2.a(reader, "id"),
            title = title ?: pb.f_2.a(reader, "title"),
            path = path,
            pathText = pathText,
            description = description,
            information = information,
            teaserStartDate = teaserStartDate,
            teaserEndDate = teaserEndDate,
            teaserColors = teaserColors ?: pb.f_2.a(reader, "teaserColors"),
            teaserImages = teaserImages ?: pb.f_2.a(reader, "teaserImages"),
            teaserBrands = teaserBrands ?: pb.f_2.a(reader, "teaserBrands"),
        )
    }

    /**
     * Writes every key, even when its value is null, in the same order as RESPONSE_KEYS. Each key
     * uses the same adapter chain as its fromJson branch.
     */
    override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: ChannelTeaserFragment) {
        writer.G("__typename")
        b_2.a.toJson(writer, customScalarAdapters, value.__typename)
        writer.G("id")
        b_2.a.toJson(writer, customScalarAdapters, value.id)
        writer.G("title")
        b_2.a.toJson(writer, customScalarAdapters, value.title)
        writer.G("path")
        b_2.i.toJson(writer, customScalarAdapters, value.path)
        writer.G("pathText")
        b_2.i.toJson(writer, customScalarAdapters, value.pathText)
        writer.G("description")
        b_2.i.toJson(writer, customScalarAdapters, value.description)
        writer.G("information")
        b_2.i.toJson(writer, customScalarAdapters, value.information)
        writer.G("teaserStartDate")
        b_2.b(customScalarAdapters.h<Long>(TimestampType.type)).toJson(writer, customScalarAdapters, value.teaserStartDate)
        writer.G("teaserEndDate")
        b_2.b(customScalarAdapters.h<Long>(TimestampType.type)).toJson(writer, customScalarAdapters, value.teaserEndDate)
        writer.G("teaserColors")
        b_2.a(b_2.b(b_2.c(TypedCardAdapter, true))).toJson(writer, customScalarAdapters, value.teaserColors)
        writer.G("teaserImages")
        b_2.a(b_2.b(b_2.c(TypedSportsAdapter, true))).toJson(writer, customScalarAdapters, value.teaserImages)
        writer.G("teaserBrands")
        b_2.a(b_2.b(b_2.c(LivestreamItemAdapter, true))).toJson(writer, customScalarAdapters, value.teaserBrands)
    }
}
