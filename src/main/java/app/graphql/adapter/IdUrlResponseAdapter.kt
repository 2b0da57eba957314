/*
 * Converts a sports-match highlight image, with its id and url, between JSON and
 * GetSportsMatchHighlightsQuery.Image.
 */
package app.graphql.adapter

import java.io.IOException
import app.graphql.query.GetSportsMatchHighlightsQuery

object IdUrlResponseAdapter : pb.a_2<GetSportsMatchHighlightsQuery.Image> {
    private val RESPONSE_NAMES = listOf("id", "url")

    @Throws(IOException::class)
    override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): GetSportsMatchHighlightsQuery.Image {
        var id: String? = null
        var url: String? = null

        // Branch 0 is id and branch 1 is url, matching RESPONSE_NAMES; any other index ends the
        // loop.
        loop@ while(true) {
            when (reader.b2(RESPONSE_NAMES)) {
                0 -> id = pb.b_2.a.fromJson(reader, customScalarAdapters)
                1 -> url = pb.b_2.a.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Both fields are required: an id or url missing from the response is passed to pb.f_2.a
        // with its name instead of being left null.
        return GetSportsMatchHighlightsQuery.Image(
            id = id ?: pb.f_2.a(reader, "id"),
            url = url ?: pb.f_2.a(reader, "url")
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: tb.g_2, customScalarAdapters: pb.e0_2, value: GetSportsMatchHighlightsQuery.Image) {
        writer.G("id")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.id)
        writer.G("url")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.url)
    }
}
