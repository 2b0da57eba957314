/*
 * Converts VideoFragment, a video with a required id and an optional duration, quality and type.
 * fromJson fills local variables in a loop keyed by position in RESPONSE_NAMES and builds the
 * fragment once the loop ends. toJson writes all four fields in that same order, each name
 * followed by its value.
 */
package app.graphql.response

import app.adapters.EnumValueFifteenAdapter
import app.adapters.EnumValueThirteenAdapter

object VideoStreamAdapter : pb.a_2<VideoFragment> {
    override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): VideoFragment {
        var id: String? = null
        var duration: Int? = null
        var quality: app.graphql.VideoQuality? = null
        var type: app.graphql.VideoType? = null
        while(true) {
            // Indexes follow RESPONSE_NAMES: 0 is id, 1 duration, 2 quality and 3 type. For
            // example, results 0, then 2, then anything outside 0 to 3 set id and quality and
            // leave duration and type null.
            when(reader.b2(RESPONSE_NAMES)) {
                0 -> id = pb.b_2.a.fromJson(
                    reader, customScalarAdapters
                )
                1 -> duration = pb.b_2.k.fromJson(
                    reader, customScalarAdapters
                )
                // The enum adapters go through pb.b_2.b both here and in toJson, so both
                // directions use the same wrapping.
                2 -> quality = pb.b_2.b(EnumValueThirteenAdapter).fromJson(
                    reader, customScalarAdapters
                )
                3 -> type = pb.b_2.b(EnumValueFifteenAdapter).fromJson(
                    reader, customScalarAdapters
                )
                else -> break
            }
        }
        if (id == null) {
            pb.f_2.a(reader, "id")
            throw IllegalStateException()
        }
        return VideoFragment(
            id = id,
            duration = duration,
            quality = quality,
            type = type
        )
    }

    override fun toJson(writer: tb.g_2, customScalarAdapters: pb.e0_2, value: VideoFragment) {
        writer.G(RESPONSE_NAME_ID)
        pb.b_2.a.toJson(writer, customScalarAdapters, value.id)
        writer.G(RESPONSE_NAME_DURATION)
        pb.b_2.k.toJson(writer, customScalarAdapters, value.duration)
        writer.G(RESPONSE_NAME_QUALITY)
        pb.b_2.b(EnumValueThirteenAdapter).toJson(writer, customScalarAdapters, value.quality)
        writer.G(RESPONSE_NAME_TYPE)
        pb.b_2.b(EnumValueFifteenAdapter).toJson(writer, customScalarAdapters, value.type)
    }

    private val RESPONSE_NAMES = listOf(RESPONSE_NAME_ID, RESPONSE_NAME_DURATION, RESPONSE_NAME_QUALITY, RESPONSE_NAME_TYPE, )
    const val RESPONSE_NAME_ID = "id"
    const val RESPONSE_NAME_DURATION = "duration"
    const val RESPONSE_NAME_QUALITY = "quality"
    const val RESPONSE_NAME_TYPE = "type"
}
