/*
 * Maps SportsMatchFragment.SportsCompetition to and from a JSON object with id, title and
 * description. fromJson loops until it gets a result outside the three names, then checks id and
 * title but not description, which may stay null. toJson writes the three in the same order.
 */
package app.graphql.response

object ItemSummaryAdapter : pb.a_2<SportsMatchFragment.SportsCompetition> {
  private val RESPONSE_NAMES = listOf("id", "title", "description")

  override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2):
      SportsMatchFragment.SportsCompetition {
    var id: String? = null
    var title: String? = null
    var description: String? = null
    while (true) {
      // Results 0, 1 and 2 follow RESPONSE_NAMES. For example, 2 stores description and any other
      // value ends the loop; a repeated key keeps its last value.
      when (reader.b2(RESPONSE_NAMES)) {
        0 -> id = pb.b_2.a.fromJson(reader, customScalarAdapters)
        1 -> title = pb.b_2.a.fromJson(reader, customScalarAdapters)
        2 -> description = pb.b_2.i.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // description has no check like these, so a response without it still builds a
    // SportsCompetition with description null.
    if (id == null) {
      pb.f_2.a(reader, "id")
    }
    if (title == null) {
      pb.f_2.a(reader, "title")
    }
    return SportsMatchFragment.SportsCompetition(
      id = id,
      title = title,
      description = description
    )
  }

  override fun toJson(
    writer: tb.g_2,
    customScalarAdapters: pb.e0_2,
    `value`: SportsMatchFragment.SportsCompetition
  ) {
    writer.G("id")
    pb.b_2.a.toJson(writer, customScalarAdapters, value.id)
    writer.G("title")
    pb.b_2.a.toJson(writer, customScalarAdapters, value.title)
    writer.G("description")
    pb.b_2.i.toJson(writer, customScalarAdapters, value.description)
  }
}
