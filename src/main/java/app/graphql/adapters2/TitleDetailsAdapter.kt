/*
 * Reads and writes a Top10BlockAssetsQuery OnEpgEntry with six fields. fromJson fills one local
 * per key and then builds the entry. toJson writes the same six names in the same order, each
 * through the adapter its read side uses.
 */
package app.graphql.adapters2

import app.blocks.Top10BlockAssetsQuery.Livestream1 as LivestreamEntry
import app.blocks.Top10BlockAssetsQuery
import app.blocks.Top10BlockAssetsQuery.OnEpgEntry
import app.graphql.TimestampType

object TitleDetailsAdapter : pb.a_2<OnEpgEntry> {
    /**
     * The position of each key fixes the index 0 to 5 handled in fromJson. Reordering or inserting
     * a key without updating the when branches sends values into the wrong variables.
     */
    private val RESPONSE_KEYS: List<String> = listOf("title", "genres", "images", "startDate", "endDate", "livestream")

    override fun fromJson(
        reader: tb.f_2,
        customScalarAdapters: pb.e0_2,
    ): OnEpgEntry {
        var title: String? = null
        var genres: List<Top10BlockAssetsQuery.Genre>? = null
        var images: List<Top10BlockAssetsQuery.Image?>? = null
        var startDate: Long? = null
        var endDate: Long? = null
        var livestream: LivestreamEntry? = null
        while (true) {
            when (reader.b2(RESPONSE_KEYS)) {
                0 -> title = pb.b_2.a.fromJson(reader, customScalarAdapters)
                // genres and images nest pb.b_2.a and pb.b_2.b in opposite order, so a change to
                // one chain must not be copied to the other without checking its field type.
                1 -> genres = pb.b_2.b(pb.b_2.a(pb.b_2.d(NamesAdapter, false, 1, null))).fromJson(reader, customScalarAdapters)
                2 -> images = pb.b_2.a(pb.b_2.b(pb.b_2.d(UrlAdapter, false, 1, null))).fromJson(reader, customScalarAdapters)
                3 -> startDate = customScalarAdapters.h<Long>(TimestampType.type).fromJson(reader, customScalarAdapters)
                4 -> endDate = customScalarAdapters.h<Long>(TimestampType.type).fromJson(reader, customScalarAdapters)
                5 -> livestream = pb.b_2.b(pb.b_2.d(BrandedItemAdapter, false, 1, null)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // title, images, startDate and endDate fall back to pb.f_2.a with their key name when no
        // value was read. genres and livestream are passed through as null.
        return OnEpgEntry(
            title = title ?: pb.f_2.a(reader, "title"),
            genres = genres,
            images = images ?: pb.f_2.a(reader, "images"),
            startDate = startDate ?: pb.f_2.a(reader, "startDate"),
            endDate = endDate ?: pb.f_2.a(reader, "endDate"),
            livestream = livestream,
        )
    }

    override fun toJson(
        writer: tb.g_2,
        customScalarAdapters: pb.e0_2,
        value: OnEpgEntry,
    ) {
        writer.G("title")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.title)
        writer.G("genres")
        pb.b_2.b(pb.b_2.a(pb.b_2.d(NamesAdapter, false, 1, null))).toJson(writer, customScalarAdapters, value.genres)
        writer.G("images")
        pb.b_2.a(pb.b_2.b(pb.b_2.d(UrlAdapter, false, 1, null))).toJson(writer, customScalarAdapters, value.images)
        writer.G("startDate")
        customScalarAdapters.h<Long>(TimestampType.type).toJson(writer, customScalarAdapters, value.startDate)
        writer.G("endDate")
        customScalarAdapters.h<Long>(TimestampType.type).toJson(writer, customScalarAdapters, value.endDate)
        writer.G("livestream")
        pb.b_2.b(pb.b_2.d(BrandedItemAdapter, false, 1, null))
        .toJson(writer, customScalarAdapters, value.livestream)
    }
}
