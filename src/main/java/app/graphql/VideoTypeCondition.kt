/*
 * The companion keeps a c1_2 built once for the name "Video" and returned by type, and it creates
 * a new VideoBuilder for each customScalarAdapters passed to a.
 */
package app.graphql

import apollo.api.c1_2
import apollo.api.e0_2
import apollo.api.o_2
import apollo.api.t_2

class VideoTypeCondition {
  companion object VideoTypeConditionCompanion: o_2<VideoBuilder> {
    private val typeField: t_2 = t_2.a_2("type").a()

    private val videoType: c1_2 = c1_2.a_2("Video").a()

    val type: c1_2
      get() = videoType

    override fun a(customScalarAdapters: e0_2): VideoBuilder =
        VideoBuilder(customScalarAdapters)
  }
}
