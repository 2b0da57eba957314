/*
 * Maps Top10BlockAssetsQuery.Brand to and from JSON with three fields: id, logo and markings.
 * fromJson collects them in a loop driven by RESPONSE_NAMES, and toJson writes them back in that
 * fixed order. logo goes through ImagePaletteAdapter and each markings entry through
 * ChannelMarkingAdapter. The same b_2 wrappers are used on read and write, so both directions
 * handle each field the same way.
 */
package app.graphql.adapters2

import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import app.adapters.ChannelMarkingAdapter
import app.graphql.BrandMarking
import app.blocks.Top10BlockAssetsQuery
import tb.f_2
import tb.g_2

object ChannelAdapter : a_2<Top10BlockAssetsQuery.Brand> {

    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): Top10BlockAssetsQuery.Brand {
        var id: String? = null
        var logo: Top10BlockAssetsQuery.Logo? = null
        var markings: List<BrandMarking?>? = null
        while (true)
        {
            when (reader.b2(RESPONSE_NAMES)) {
                0 -> id = b_2.a.fromJson(reader, customScalarAdapters)
                1 -> logo = b_2.c(ImagePaletteAdapter, false).fromJson(reader, customScalarAdapters)
                // markings may stay null when absent, unlike id and logo, which are passed to
                // pb.f_2.a by name when missing.
                2 -> markings = b_2.b(b_2.a(b_2.b(ChannelMarkingAdapter))).fromJson(reader, customScalarAdapters)
                else -> break}
        }
        if (id == null) {
            pb.f_2.a(reader, "id")
        }
        if (logo == null) {
            pb.f_2.a(reader, "logo")
        }
        return Top10BlockAssetsQuery.Brand(
            id,
            logo,
            markings,
        )
    }

    override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: Top10BlockAssetsQuery.Brand) {
        writer.G("id")
        b_2.a.toJson(writer, customScalarAdapters, value.id)
        writer.G("logo")
        b_2.c(ImagePaletteAdapter, false).toJson(writer, customScalarAdapters, value.logo)
        writer.G("markings")
        b_2.b(b_2.a(b_2.b(ChannelMarkingAdapter))).toJson(writer, customScalarAdapters, value.markings)
    }

    /**
     * Each name's position must match its when branch in fromJson: "id" is 0, "logo" is 1 and
     * "markings" is 2, so reordering one side alone would store values in the wrong variables.
     */
    private val RESPONSE_NAMES = listOf("id", "logo", "markings")
}
