/*
 * Converts brand data between a reader and a BrandFragment in both directions. fromJson collects
 * five named fields in a loop, checks the required ones, then builds the fragment. toJson writes
 * the same five names in the same order as RESPONSE_NAMES. The logo field goes through UrlAdapter,
 * wrapped the same way in both directions.
 */
package app.graphql.response

import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

object BrandAdapter : a_2<BrandFragment> {
    private val RESPONSE_NAMES = listOf("id", "brandCode", "title", "logo", "path")

    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): BrandFragment {
        var id: String? = null
        var brandCode: String? = null
        var title: String? = null
        var logo: BrandFragment.Logo? = null
        var path: String? = null

        // Each branch number matches the position of its name in RESPONSE_NAMES, so reordering the
        // list means renumbering the branches. Any other result ends the loop, and a repeated
        // number overwrites the earlier value.
        loop@ while (true) {
            when (reader.b2(RESPONSE_NAMES)) {
                0 -> id = b_2.a.fromJson(reader, customScalarAdapters)
                1 -> brandCode = b_2.i.fromJson(reader, customScalarAdapters)
                2 -> title = b_2.a.fromJson(reader, customScalarAdapters)
                3 -> logo = b_2.c(UrlAdapter, true).fromJson(reader, customScalarAdapters)
                4 -> path = b_2.i.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // Only id, title and logo are checked here, so brandCode and path may reach the
        // constructor as null.
        if (id == null) pb.f_2.a(reader, "id")
        if (title == null) pb.f_2.a(reader, "title")
        if (logo == null) pb.f_2.a(reader, "logo")

        return BrandFragment(
            id = id,
            brandCode = brandCode,
            title = title,
            logo = logo,
            path = path
        )
    }

    override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: BrandFragment) {
        writer.G("id")
        b_2.a.toJson(writer, customScalarAdapters, value.id)
        writer.G("brandCode")
        b_2.i.toJson(writer, customScalarAdapters, value.brandCode)
        writer.G("title")
        b_2.a.toJson(writer, customScalarAdapters, value.title)
        writer.G("logo")
        b_2.c(UrlAdapter, true).toJson(writer, customScalarAdapters, value.logo)
        writer.G("path")
        b_2.i.toJson(writer, customScalarAdapters, value.path)
    }
}
