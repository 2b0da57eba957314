/*
 * Reads and writes the single-field EpisodeVideo. fromJson takes only "id" at index 0 and checks
 * it once the selector returns anything else, and toJson writes it back under the same name.
 */
package app.graphql.response

import app.graphql.response.ResumePosition.EpisodeVideo

public object TitleIdAdapter : pb.a_2<EpisodeVideo> {
  private val RESPONSE_NAMES: List<String> = listOf("id")

  public override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): EpisodeVideo {
    var id: String? = null
    while (true) {
      when (reader.b2(RESPONSE_NAMES)) {
        0 -> id = pb.b_2.a.fromJson(reader, customScalarAdapters)
        else -> {
          if (id == null) {
            pb.f_2.a(reader, "id")
          }

          return EpisodeVideo(
              id = id
          )
        }
      }
    }
  }

  public override fun toJson(
    writer: tb.g_2,
    customScalarAdapters: pb.e0_2,
    value: EpisodeVideo,
  ) {
    writer.G("id")
    pb.b_2.a.toJson(writer, customScalarAdapters, value.id)
  }
}
