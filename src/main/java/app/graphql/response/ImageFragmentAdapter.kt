package app.graphql.response

import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

/**
 * Reads "__typename", then rewinds so VideoStreamAdapter parses the whole object for the video fragment.
 */
object ImageFragmentAdapter : a_2<EpisodeFragment.Video> {
    private val RESPONSE_KEYS = listOf("__typename")

    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): EpisodeFragment.Video {
        var typename: String? = null
        while (true) {
            when (reader.b2(RESPONSE_KEYS)) {
                0 -> typename = b_2.a.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // set position back to the very beginning
        reader.z()
        // This has to come after reader.z(), or parsing would start past the consumed
        // "__typename".
        val result = VideoStreamAdapter.fromJson(reader, customScalarAdapters)
        return EpisodeFragment.Video(typename ?: pb.f_2.a(reader, "__typename"), result)
    }

    override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: EpisodeFragment.Video) {
        writer.G("__typename")
        b_2.a.toJson(writer, customScalarAdapters, value.__typename)
        // The video fragment is written into the same object after "__typename", with no wrapping key.
        VideoStreamAdapter.toJson(writer, customScalarAdapters, value._videoFragment)
    }
}
