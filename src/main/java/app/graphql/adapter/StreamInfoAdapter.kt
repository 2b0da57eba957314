/*
 * Reads and writes an EpisodeVideo from SingleBlockQuery, which holds an id, an Int duration and a
 * VideoQuality. id uses b_2.a, duration uses b_2.k, and quality goes through EnumValue13Adapter,
 * the alias of EnumValueThirteenAdapter, wrapped by b_2.b; toJson uses the same adapter for each
 * field.
 */
package app.graphql.adapter

import app.adapters.EnumValueThirteenAdapter as EnumValue13Adapter
import app.graphql.VideoQuality
import app.graphql.query.SingleBlockQuery.EpisodeVideo
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

/**
 * GraphQL response adapter for [EpisodeVideo].
 */
object StreamInfoAdapter : a_2<EpisodeVideo> {
    private val FIELD_NAMES = listOf("id", "duration", "quality")

    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): EpisodeVideo {
        var id: String? = null
        var duration: Int? = null
        var quality: VideoQuality? = null
        while (true) {
            val __field = reader.b2(FIELD_NAMES)
            when (__field) {
                0 -> {
                    id = b_2.a.fromJson(reader, customScalarAdapters) }
                1 -> {
                    // duration uses b_2.k, not the b_2.b that PositionAdapter5 uses for its Int,
                    // and it is not checked after the loop.
                    duration = b_2.k.fromJson(reader, customScalarAdapters) }
                2 -> {
                    quality = b_2.b(EnumValue13Adapter).fromJson(reader, customScalarAdapters) }
                else -> break
            }
        }
        // Only id is checked; duration and quality reach EpisodeVideo as read, which can mean
        // null.
        if (id == null) pb.f_2.a(reader, "id")
        return EpisodeVideo(
            id = id,
            duration = duration,
            quality = quality
        )
    }

    /**
     * Writes id, duration and quality in FIELD_NAMES order, with the same adapters used for
     * reading.
     */
    override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: EpisodeVideo) {
        writer.G("id")
        b_2.a.toJson(writer, customScalarAdapters, value.id)
        writer.G("duration")
        b_2.k.toJson(writer, customScalarAdapters, value.duration)
        writer.G("quality")
        b_2.b(EnumValue13Adapter).toJson(writer, customScalarAdapters, value.quality)
    }
}
