/*
 * Reads and writes the StillImage type reached through the PlayerPlaylistMetadataByPlaylistIdQuery
 * alias as an object with url, accentColor and vibrantColor. fromJson collects the three values
 * and then requires each one, while toJson writes them back in the same order.
 */
package app.graphql.adapter

import app.graphql.query.PlaybackController as PlayerPlaylistMetadataByPlaylistIdQuery

object ColorThemeAdapter : pb.a_2<PlayerPlaylistMetadataByPlaylistIdQuery.StillImage> {
    /**
     * The branch numbers in fromJson follow the positions in this list: url is 0, accentColor is 1
     * and vibrantColor is 2. Reordering the list without the branches would put values into the
     * wrong fields.
     */
    private val RESPONSE_NAMES = listOf(
        "url",
        "accentColor",
        "vibrantColor"
    )

    override fun fromJson(
        reader: tb.f_2,
        customScalarAdapters: pb.e0_2
    ): PlayerPlaylistMetadataByPlaylistIdQuery.StillImage {
        var url: String? = null
        var accentColor: String? = null
        var vibrantColor: String? = null
        loop@ while (true) {
            when (reader.b2(RESPONSE_NAMES)) {
                0 -> url = pb.b_2.a.fromJson(reader, customScalarAdapters)
                1 -> accentColor = pb.b_2.a.fromJson(reader, customScalarAdapters)
                2 -> vibrantColor = pb.b_2.a.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // All three fields are required, so a missing one makes check throw IllegalStateException
        // before any StillImage is built. The message comes from pb.f_2.a with the field's name.
        check(url != null) { pb.f_2.a(reader, "url") }
        check(accentColor != null) { pb.f_2.a(reader, "accentColor") }
        check(vibrantColor != null) { pb.f_2.a(reader, "vibrantColor") }
        return PlayerPlaylistMetadataByPlaylistIdQuery.StillImage(
            url,
            accentColor,
            vibrantColor
        )
    }

    override fun toJson(
        writer: tb.g_2,
        customScalarAdapters: pb.e0_2,
        value: PlayerPlaylistMetadataByPlaylistIdQuery.StillImage
    ) {
        writer.G("url")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.url)
        writer.G("accentColor")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.accentColor)
        writer.G("vibrantColor")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.vibrantColor)
    }

}
