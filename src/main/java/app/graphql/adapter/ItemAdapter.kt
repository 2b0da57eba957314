/*
 * Converts GetBonusQuery.Extra to and from a JSON object with six keys. id and title use pb.b_2.a
 * directly. type, video, images and tracking go through wrapper chains built around
 * StringScalarAdapter23, DurationIdAdapter, ImageAssetAdapter2 and TrackingFragmentAdapter2.
 * fromJson and toJson build the same chain for each key, and a change to one must be matched in
 * the other.
 */
package app.graphql.adapter

import app.graphql.ExtraType
import app.graphql.query.GetBonusQuery
import app.adapters.StringScalarAdapter23

object ItemAdapter : pb.a_2<GetBonusQuery.Extra> {
    private val RESPONSE_NAMES = listOf("type", "id", "title", "video", "images", "tracking")
    override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): GetBonusQuery.Extra {
        var type: ExtraType? = null
        var id: String? = null
        var title: String? = null
        var video: GetBonusQuery.Video? = null
        var images: List<GetBonusQuery.Image2?>? = null
        var tracking: GetBonusQuery.Tracking? = null

        loop@ while (true) {
            when (reader.b2(RESPONSE_NAMES)) {
                // The cast narrows the wrapped adapter's result to ExtraType?. type has no
                // fallback, so an absent key leaves it null.
                0 -> type = pb.b_2.b(StringScalarAdapter23).fromJson(reader, customScalarAdapters) as ExtraType?
                1 -> id = pb.b_2.a.fromJson(reader, customScalarAdapters)
                2 -> title = pb.b_2.a.fromJson(reader, customScalarAdapters)
                3 -> video = pb.b_2.b(pb.b_2.d(DurationIdAdapter, false)).fromJson(reader, customScalarAdapters) as GetBonusQuery.Video?
                4 -> images = pb.b_2.a(pb.b_2.b(pb.b_2.d(ImageAssetAdapter2, false))).fromJson(reader, customScalarAdapters)
                5 -> tracking = pb.b_2.b(pb.b_2.c(TrackingFragmentAdapter2, true)).fromJson(reader, customScalarAdapters) as GetBonusQuery.Tracking?
                else -> break@loop
            }
        }

        return GetBonusQuery.Extra(
            type = type,
            id = id ?: pb.f_2.a(reader, "id"),
            title = title ?: pb.f_2.a(reader, "title"),
            video = video,
            images = images ?: pb.f_2.a(reader, "images"),
            tracking = tracking
        )
    }

    override fun toJson(writer: tb.g_2, customScalarAdapters: pb.e0_2, value: GetBonusQuery.Extra) {
        writer.G("type")
        pb.b_2.b(StringScalarAdapter23).toJson(writer, customScalarAdapters, value.type)
        writer.G("id")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.id)
        writer.G("title")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.title)
        writer.G("video")
        pb.b_2.b(pb.b_2.d(DurationIdAdapter, false)).toJson(writer, customScalarAdapters, value.video)
        writer.G("images")
        pb.b_2.a(pb.b_2.b(pb.b_2.d(ImageAssetAdapter2, false))).toJson(writer, customScalarAdapters, value.images)
        writer.G("tracking")
        pb.b_2.b(pb.b_2.c(TrackingFragmentAdapter2, true)).toJson(writer, customScalarAdapters, value.tracking)
    }
}
