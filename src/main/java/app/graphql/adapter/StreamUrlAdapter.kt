/*
 * Reads and writes GetEpisodeByIdQuery.Logo, whose only field is url. fromJson stores url for each
 * reader.b2 result of 0 and stops at any other, and toJson writes it back under "url".
 */
package app.graphql.adapter

import app.graphql.query.GetEpisodeByIdQuery

object StreamUrlAdapter : pb.a_2<GetEpisodeByIdQuery.Logo> {
    private val RESPONSE_NAMES = listOf<String>(
        "url"
    )

    override fun fromJson(
        reader: tb.f_2,
        customScalarAdapters: pb.e0_2
    ): GetEpisodeByIdQuery.Logo {
        var url_: String? = null

        while (true) {
            when (reader.b2(RESPONSE_NAMES)) {
                0 -> url_ = pb.b_2.a.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A url that was never read goes through the pb.f_2.a fallback with its field name.
        val url = url_ ?: pb.f_2.a(reader, "url")

        return GetEpisodeByIdQuery.Logo((url)) }

    override fun toJson(
        writer: tb.g_2,
        customScalarAdapters: pb.e0_2,
        value: GetEpisodeByIdQuery.Logo
    ) {
        writer.G("url")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.url)
    }
}
