/*
 * Has the same shape as StreamUrlAdapter but for EpisodeListForSeasonQuery.Logo. fromJson collects
 * url until reader.b2 returns something other than 0, a later url replacing an earlier one, and
 * toJson writes it under "url".
 */
package app.graphql.adapter

import app.graphql.query.EpisodeListForSeasonQuery

object UrlAdapter8 : pb.a_2<EpisodeListForSeasonQuery.Logo> {
    private val RESPONSE_NAMES = listOf<String>(
        "url"
    )

    override fun fromJson(
        reader: tb.f_2,
        customScalarAdapters: pb.e0_2
    ): EpisodeListForSeasonQuery.Logo {
        var url_: String? = null

        while (true) {
            when (reader.b2(RESPONSE_NAMES)) {
                0 -> url_ = pb.b_2.a.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A url that was never read goes through the pb.f_2.a fallback with the name "url".
        val url = url_ ?: pb.f_2.a(reader, "url")

        return EpisodeListForSeasonQuery.Logo((url)) }

    override fun toJson(
        writer: tb.g_2,
        customScalarAdapters: pb.e0_2,
        value: EpisodeListForSeasonQuery.Logo
    ) {
        writer.G("url")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.url)
    }
}
