/*
 * Converts a Video to and from its id and duration fields. fromJson fills local variables in a
 * loop steered by indexes into RESPONSE_NAMES and then builds the Video, while toJson writes both
 * names in that same order.
 */
package app.graphql.adapter

import app.graphql.query.GetNextCompilationItemNewPlayerQuery.Video
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

object DurationAdapter : a_2<Video> {
  private val RESPONSE_NAMES = listOf("id", "duration")

  override fun fromJson(reader: f_2, customScalarAdapters: e0_2): Video {
    var id: String? = null
    var duration: Int? = null

    loop@while (true) {
      when (reader.b2(RESPONSE_NAMES)) {
        0 -> id = b_2.a.fromJson(reader, customScalarAdapters)
        1 -> duration = b_2.k.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // Only id has a fallback, pb.f_2.a; a missing duration stays null.
    return Video(
      id = id ?: pb.f_2.a(reader, "id"),
      duration = duration
    )
  }

  override fun toJson(
    writer: g_2,
    customScalarAdapters: e0_2,
    value: Video,
  ) {
    writer.G("id")
    b_2.a.toJson(writer, customScalarAdapters, value.id)
    writer.G("duration")
    b_2.k.toJson(writer, customScalarAdapters, value.duration)
  }
}
