/*
 * Reads and writes the single video field of ResumePosition.OnExtra through IdAdapter2, with the
 * same wrapper chain on both sides.
 */
package app.graphql.response

import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

object VideoDataAdapter : a_2<ResumePosition.OnExtra> {
    private val RESPONSE_NAMES = listOf("video")

    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): ResumePosition.OnExtra {
        var video: ResumePosition.ExtraVideo? = null

        // video is not checked after the loop, so an absent field gives an OnExtra whose video is
        // null; a repeated field keeps its last value.
        while (reader.b2(RESPONSE_NAMES) == 0) {
            video = b_2.b(b_2.d(IdAdapter2, false)).fromJson(reader, customScalarAdapters)
        }

        return ResumePosition.OnExtra(
            video = video
        )
    }

    override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: ResumePosition.OnExtra) {
        writer.G("video")
        b_2.b(b_2.d(IdAdapter2, false)).toJson(writer, customScalarAdapters, value.video)
    }
}
