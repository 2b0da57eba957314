/*
 * Declares a value named "VideoDescriptor", built without any list of other types, and an a
 * override making a new VideoDescriptorQuery per call.
 */
package app.graphql

import apollo.api.c1_2
import apollo.api.e0_2
import apollo.api.o_2

class VideoDescriptorType {
    companion object : o_2<VideoDescriptorQuery> {
        val videoDescriptorType: c1_2 = c1_2.a_2("VideoDescriptor").a()

        override fun a(scalarAdapters: e0_2): VideoDescriptorQuery {
            return VideoDescriptorQuery(scalarAdapters)
        }
    }
}
