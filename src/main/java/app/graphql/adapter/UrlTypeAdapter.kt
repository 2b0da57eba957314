/*
 * Converts a landing-page target link with url and type fields between JSON and
 * LandingPageQuery.TargetLink2. The type value is handled by StringScalarAdapter01, imported under
 * the alias PageTypeAdapter and wrapped by b_2.b on both read and write.
 */
package app.graphql.adapter

import app.graphql.PageType
import app.graphql.query.LandingPageQuery
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2
import app.adapters.StringScalarAdapter01 as PageTypeAdapter

object UrlTypeAdapter : a_2<LandingPageQuery.TargetLink2> {
    private val RESPONSE_NAMES: List<String> = listOf("url", "type")

    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): LandingPageQuery.TargetLink2 {
        var url: String? = null
        var type: PageType? = null
        loop@ while (true) {
            when (reader.b2(RESPONSE_NAMES)) {
                0 -> url = b_2.a.fromJson(reader, customScalarAdapters)
                1 -> type = b_2.b(PageTypeAdapter).fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // url uses the pb.f_2.a fallback when still null, while type is left null, so a link
        // without a type is still built.
        return LandingPageQuery.TargetLink2(
            url = url ?: pb.f_2.a(reader, "url"),
            type = type
        )
    }

    override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: LandingPageQuery.TargetLink2) {
        writer.G("url")
        b_2.a.toJson(writer, customScalarAdapters, value.url)
        writer.G("type")
        b_2.b(PageTypeAdapter).toJson(writer, customScalarAdapters, value.type)
    }
}
