/*
 * Maps a video entry of a movie fragment to and from JSON. __typename is read first, then the
 * reader rewinds so VideoStreamAdapter can parse the whole object into the video fragment. Writing
 * emits __typename followed by that adapter's output.
 */
package app.graphql.response

import apollo.api.Adapter
import apollo.api.CustomScalarAdapters
import apollo.api.StringAdapter
import tb.JsonReader
import tb.JsonWriter
import apollo.api.missingField

object MovieFragmentAdapter2 : Adapter<MovieFragment2.Video> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MovieFragment2.Video {
        var typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Without this rewind, VideoStreamAdapter would begin after the fields already scanned.
        reader.rewind()
        val videoFragment = VideoStreamAdapter.fromJson(reader, customScalarAdapters)
        // A missing __typename is reported through missingField only after the video fragment
        // parse has run.
        return MovieFragment2.Video(typename ?: missingField(reader, "__typename"), videoFragment)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MovieFragment2.Video) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        VideoStreamAdapter.toJson(writer, customScalarAdapters, value._videoFragment)
    }
}
