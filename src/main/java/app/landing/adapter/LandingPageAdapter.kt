/*
 * Reads and writes a landing page's id, title and blocks. fromJson loops, asking the reader which
 * name from fieldNames comes next, and stores each value by its index until the reader returns
 * anything else. It then applies the required-field checks. toJson writes the same three fields in
 * the same order. Blocks use the same nested adapter around TypenameFragmentAdapter in both
 * directions.
 */
package app.landing.adapter

import app.landing.LandingPageModels
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

object LandingPageAdapter : a_2<LandingPageModels.LandingPage> {
    private val fieldNames = listOf("id", "title", "blocks")

    override fun fromJson(
        reader: f_2,
        customScalarAdapters: e0_2
    ): LandingPageModels.LandingPage {
        var id: String? = null
        var title: String? = null
        var blocks: List<LandingPageModels.Block?>? = null

        loop@ while (true) {
            // The branch numbers are positions in fieldNames, so reordering that list without
            // changing the branches would store values in the wrong fields.
            when (reader.b2(fieldNames)) {
                0 -> id = b_2.a.fromJson(reader, customScalarAdapters)
                1 -> title = b_2.i.fromJson(reader, customScalarAdapters)
                2 -> blocks = b_2.a(
                    b_2.b(
                        b_2.c(TypenameFragmentAdapter, true)
                    )
                ).fromJson(reader, customScalarAdapters)

                else -> break@loop
            }
        }

        // id and blocks are required: when either is missing, the reader and the field name go to
        // pb.f_2.a. title may stay null.
        return LandingPageModels.LandingPage(
            id = id ?: pb.f_2.a(reader, "id"),
            title = title,
            blocks = blocks ?: pb.f_2.a(reader, "blocks")
        )
    }

    override fun toJson(
        writer: g_2,
        customScalarAdapters: e0_2,
        value: LandingPageModels.LandingPage
    ) {
        // Fields are written in the order fieldNames lists them.
        writer.G("id")
        b_2.a.toJson(writer, customScalarAdapters, value.id)
        writer.G("title")
        b_2.i.toJson(writer, customScalarAdapters, value.title)
        writer.G("blocks")
        b_2.a(
            b_2.b(
                b_2.c(TypenameFragmentAdapter, true)
            )
        ).toJson(writer, customScalarAdapters, value.blocks)
    }
}
