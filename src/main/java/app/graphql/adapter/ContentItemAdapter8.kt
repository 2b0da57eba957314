package app.graphql.adapter

import app.adapters.StringScalarAdapter23
import app.graphql.ExtraType
import app.graphql.query.GetSportsMatchHighlightsQuery.Extra
import app.graphql.query.GetSportsMatchHighlightsQuery.Image as IdUrlResponse
import app.graphql.query.GetSportsMatchHighlightsQuery.Tracking
import app.graphql.query.GetSportsMatchHighlightsQuery.Video

object ContentItemAdapter8 : pb.a_2<Extra> {
    override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): Extra {
        var id: String? = null
        var title: String? = null
        var type: ExtraType? = null
        var images: List<IdUrlResponse?>? = null
        var tracking: Tracking? = null
        var video: Video? = null
        while (true) {
            // Branch numbers are positions in NAMES: 0 id, 1 title, 2 type, 3 images, 4 tracking,
            // 5 video; anything else ends the loop.
            when (reader.b2(NAMES)) {
                0 -> id = pb.b_2.a.fromJson(reader, customScalarAdapters)
                1 -> title = pb.b_2.a.fromJson(reader, customScalarAdapters)
                // type is an ExtraType decoded by StringScalarAdapter23 inside a wrapper and may
                // stay null.
                2 -> type = pb.b_2.b(StringScalarAdapter23).fromJson(reader, customScalarAdapters)
                // The list itself is required, but its entries are typed IdUrlResponse?, so a list
                // holding nulls is accepted as it is.
                3 -> images = pb.b_2.a(pb.b_2.b(pb.b_2.d(IdUrlResponseAdapter, false, 1, null))).fromJson(reader, customScalarAdapters)
                // tracking is composed with pb.b_2.c and a true flag rather than the pb.b_2.d call
                // used for images and video. The toJson chain repeats that exact composition and
                // must stay in step with it.
                4 -> tracking = pb.b_2.b(pb.b_2.c(TrackingDataAdapter, true)).fromJson(reader, customScalarAdapters)
                5 -> video = pb.b_2.b(pb.b_2.d(LicenseInfoAdapter, false, 1, null)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Only id, title and images get the pb.f_2.a fallback, so an extra without type, tracking
        // or video is built with those fields null.
        return Extra(
            id = id ?: pb.f_2.a(reader, "id"),
            title = title ?: pb.f_2.a(reader, "title"),
            type = type,
            images = images ?: pb.f_2.a(reader, "images"),
            tracking = tracking,
            video = video
        )
    }

    override fun toJson(writer: tb.g_2, customScalarAdapters: pb.e0_2, value: Extra) {
        writer.G("id")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.id)
        writer.G("title")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.title)
        writer.G("type")
        pb.b_2.b(StringScalarAdapter23).toJson(writer, customScalarAdapters, value.type)
        writer.G("images")
        pb.b_2.a(pb.b_2.b(pb.b_2.d(IdUrlResponseAdapter, false, 1, null))).toJson(writer, customScalarAdapters, value.images)
        writer.G("tracking")
        pb.b_2.b(pb.b_2.c(TrackingDataAdapter, true)).toJson(writer, customScalarAdapters, value.tracking)
        writer.G("video")
        pb.b_2.b(pb.b_2.d(LicenseInfoAdapter, false, 1, null)).toJson(writer, customScalarAdapters, value.video)
    }

    private val NAMES: List<String> = listOf(
        "id",
        "title",
        "type",
        "images",
        "tracking",
        "video"
    )
}
