/*
 * Reads and writes the single headline field of an OnChannelLane through b_2.i, in both
 * directions.
 */
package app.graphql.adapter

import app.graphql.query.LandingPageQuery.OnChannelLane
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

object HeadlineAdapter2 : a_2<OnChannelLane> {
  private val RESPONSE_NAMES = listOf(
    "headline"
  )

  override fun fromJson(reader: f_2, customScalarAdapters: e0_2): OnChannelLane {
    var _headline: String? = null
    
    while (true) {
      when (reader.b2(RESPONSE_NAMES)) {
        0 -> _headline = b_2.i.fromJson(reader, customScalarAdapters)
        else ->  {
          // There is no pb.f_2.a check here, so if index 0 never comes up the lane is built with
          // headline null.
          return OnChannelLane(
            headline = _headline
          )
        }
      }
    }
  }

  override fun toJson(
    writer: g_2,
    customScalarAdapters: e0_2,
    value: OnChannelLane
  ) {
    writer.G("headline")
    b_2.i.toJson(writer, customScalarAdapters, value.headline)
  }
}
