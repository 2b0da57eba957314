/*
 * Companion builds one value from the name "VideoFormat" when the class initializes and creates a
 * new VideoFormatBuilder on each a call.
 */
package app.graphql

import apollo.api.c1_2
import apollo.api.e0_2
import apollo.api.o_2

class VideoFormatType {
    companion object : o_2<VideoFormatBuilder> {
        private val type = c1_2.a_2("VideoFormat").a()

        fun getType(): c1_2 = type

        override fun a(customScalarAdapters: e0_2): VideoFormatBuilder = VideoFormatBuilder(customScalarAdapters)
    }
}
