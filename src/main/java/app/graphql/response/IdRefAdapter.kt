/*
 * Reads and writes a ResumePosition.ClipVideo holding a single required id; if a response lacks
 * id, its name is passed to pb.f_2.a before construction.
 */
package app.graphql.response

public object IdRefAdapter : pb.a_2<ResumePosition.ClipVideo> {
  private val RESPONSE_NAMES: List<String> = listOf("id")

  public override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2):
      ResumePosition.ClipVideo {
    var id: String? = null
    while (true) {
      when (reader.b2(RESPONSE_NAMES)) {
        // Any result other than 0 breaks the loop; id is the only name in RESPONSE_NAMES.
        0 -> id = pb.b_2.a.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    if (id == null) {
      pb.f_2.a(reader, "id")
    }
    return ResumePosition.ClipVideo(id)
  }

  public override fun toJson(
    writer: tb.g_2,
    customScalarAdapters: pb.e0_2,
    `value`: ResumePosition.ClipVideo,
  ) {
    writer.G("id")
    pb.b_2.a.toJson(writer, customScalarAdapters, `value`.id)
  }
}
