/*
 * Reads and writes the Series object of EpisodeListForSeasonQuery, with id and title through
 * pb.b_2.a and images as a list built on BadgeAdapter. Reading collects the fields in any order,
 * then checks that each was seen before building Series. Writing emits them in the order id,
 * images, title.
 */
package app.graphql.adapter

import app.graphql.query.EpisodeListForSeasonQuery
import java.io.IOException

/**
 * @see Series
 */
object CardResponseAdapter : pb.a_2<EpisodeListForSeasonQuery.Series> {
    private val RESPONSE_KEYS = listOf(
        ID,
        IMAGES,
        TITLE,
    )

    private const val ID = "id"
    private const val IMAGES = "images"
    private const val TITLE = "title"

    @Throws(IOException::class)
    override fun fromJson(
        reader: tb.f_2,
        customScalarAdapters: pb.e0_2,
    ): EpisodeListForSeasonQuery.Series {
        var id: String? = null
        var images: List<EpisodeListForSeasonQuery.AccentImage?>? = null
        var title: String? = null
        // The loop stops at the first index from reader.b2 outside 0..2, and a repeated key
        // overwrites the earlier value.
        while (true) {
            val name = reader.b2(RESPONSE_KEYS)
            when (name) {
                0 -> id = pb.b_2.a.fromJson(reader, customScalarAdapters)
                1 -> {
                    images = pb.b_2.a(
                            pb.b_2.b(pb.b_2.d(BadgeAdapter, false, 1, null))
                        )
                        .fromJson(reader, customScalarAdapters)
                }
                2 -> title = pb.b_2.a.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The checks come after the loop because fields may arrive in any order; each of the three
        // that is still null is passed with its key to pb.f_2.a.
        if (id == null) {
            pb.f_2.a(reader, ID)
        }
        if (images == null) {
            pb.f_2.a(reader, IMAGES)
        }
        if (title == null) {
            pb.f_2.a(reader, TITLE)
        }
        // Unlike the filterNotNull lists in the other adapters, images is passed on as read, so
        // null entries stay in the list.
        return EpisodeListForSeasonQuery.Series(id, images, title)
    }

    @Throws(IOException::class)
    override fun toJson(
        writer: tb.g_2,
        customScalarAdapters: pb.e0_2,
        value: EpisodeListForSeasonQuery.Series,
    ) {
        writer.G(ID)
        pb.b_2.a.toJson(writer, customScalarAdapters, value.id)
        writer.G(IMAGES)
        pb.b_2.a(
                pb.b_2.b(pb.b_2.d(BadgeAdapter, false, 1, null))
            )
            .toJson(writer, customScalarAdapters, value.images)
        writer.G(TITLE)
        pb.b_2.a.toJson(writer, customScalarAdapters, value.title)
    }
}
