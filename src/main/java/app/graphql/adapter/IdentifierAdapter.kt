/*
 * Maps the VideoAlt2 object of PlaybackController, which holds only an id, to and from JSON.
 */
package app.graphql.adapter

import app.graphql.query.PlaybackController.VideoAlt2

object IdentifierAdapter : pb.a_2<VideoAlt2> {
  private val RESPONSE_NAMES: List<String> = listOf("id")

  override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): VideoAlt2 {
    var id: String? = null
    loop@ while (true) {
      when (reader.b2(RESPONSE_NAMES)) {
        0 -> id = pb.b_2.a.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // id is required: if the scan ends without it, pb.f_2.a receives the reader and the name "id"
    // in place of a null.
    return VideoAlt2(
        id = id ?: pb.f_2.a(reader, "id")
    )
  }

  override fun toJson(writer: tb.g_2, customScalarAdapters: pb.e0_2, value: VideoAlt2) {
    writer.G("id")
    pb.b_2.a.toJson(writer, customScalarAdapters, value.id)
  }
}
