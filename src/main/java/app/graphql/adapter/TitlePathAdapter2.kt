/*
 * Converts the brand entry of the playlist metadata query, made of title and path, to and from
 * JSON. PlayerPlaylistMetadataByPlaylistIdQuery is an import alias for PlaybackController, so both
 * names refer to one class. Title goes through pb.b_2.a and must be present, while path goes
 * through pb.b_2.i and may be null.
 */
package app.graphql.adapter

import app.graphql.query.PlaybackController as PlayerPlaylistMetadataByPlaylistIdQuery

@Suppress("NAME_SHADOWING")
internal object TitlePathAdapter2 : pb.a_2<PlayerPlaylistMetadataByPlaylistIdQuery.BrandAlt> {
    private val RESPONSE_NAMES = listOf("title", "path")

    override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): PlayerPlaylistMetadataByPlaylistIdQuery.BrandAlt {
        var title: String? = null
        var path: String? = null

        while (true) {
            when (reader.b2(RESPONSE_NAMES)) {
                0 -> title = pb.b_2.a.fromJson(reader, customScalarAdapters)
                1 -> path = pb.b_2.i.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A missing title is replaced by the result of pb.f_2.a(reader, "title"), and a missing
        // path simply stays null.
        return PlayerPlaylistMetadataByPlaylistIdQuery.BrandAlt(
                title = title ?: pb.f_2.a(reader, "title"),
                path = path
        )
    }

    override fun toJson(writer: tb.g_2, customScalarAdapters: pb.e0_2, value: PlayerPlaylistMetadataByPlaylistIdQuery.BrandAlt) {
        writer.G("title")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.title)

        writer.G("path")
        pb.b_2.i.toJson(writer, customScalarAdapters, value.path)
    }
}
