/*
 * Converts a logo-with-accent object of the primetime EPG events query to and from
 * GetPrimetimeEpgEventsQuery.LogoWithAccent. fromJson reads url, type and accentColor, and toJson
 * writes them back in that order.
 */
package app.graphql.adapter

import app.adapters.EnumValueSixAdapter
import app.graphql.ImageType
import app.graphql.query.GetPrimetimeEpgEventsQuery

object BrandingAdapter4 : pb.a_2<GetPrimetimeEpgEventsQuery.LogoWithAccent> {
    /**
     * Each name's position here is the index that the when in fromJson switches on, so reordering
     * this list without renumbering the branches would put values into the wrong fields.
     */
    private val RESPONSE_NAMES = listOf("url", "type", "accentColor")
    
    override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): GetPrimetimeEpgEventsQuery.LogoWithAccent {
        var _url: String? = null
        var _type: ImageType? = null
        var _accentColor: String? = null
        while (true) {
            when (reader.b2(RESPONSE_NAMES)) {
                0 -> _url = pb.b_2.a.fromJson(reader, customScalarAdapters)
                1 -> _type = EnumValueSixAdapter.fromJson(reader, customScalarAdapters)
                2 -> _accentColor = pb.b_2.a.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // All three fields are required. If one never arrived, the result of pb.f_2.a with that
        // field's name stands in for it before the object is built.
        val __url = _url ?: pb.f_2.a(reader, "url")
        val __type = _type ?: pb.f_2.a(reader, "type")
        val __accentColor = _accentColor ?: pb.f_2.a(reader, "accentColor")
        return GetPrimetimeEpgEventsQuery.LogoWithAccent(
            url = __url,
            type = __type,
            accentColor = __accentColor,
        )
    }
    
    override fun toJson(writer: tb.g_2, customScalarAdapters: pb.e0_2, value: GetPrimetimeEpgEventsQuery.LogoWithAccent) {
        writer.G("url")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.url)
        writer.G("type")
        EnumValueSixAdapter.toJson(writer, customScalarAdapters, value.type)
        writer.G("accentColor")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.accentColor)
    }
}
