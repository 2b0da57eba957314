/*
 * Converts a GenreFragment to and from JSON under the keys id, name and type. fromJson fills all
 * three from one loop and builds the fragment, and toJson writes them back in that fixed order.
 */
package app.graphql.response

object MarkingFragmentAdapter : pb.a_2<GenreFragment> {
  private val RESPONSE_KEYS = listOf("id", "name", "type")

  override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2):
      GenreFragment {
    var id: String? = null
    var name: String? = null
    var type: String? = null
    while (true) {
      // The branch numbers follow the positions in RESPONSE_KEYS, so the list and the branches
      // must change together.
      when (reader.b2(RESPONSE_KEYS)) {
        0 -> id = pb.b_2.a.fromJson(reader, customScalarAdapters)
        // id goes through pb.b_2.a while name and type go through pb.b_2.i, and toJson keeps the
        // same pairing.
        1 -> name = pb.b_2.i.fromJson(reader, customScalarAdapters)
        2 -> type = pb.b_2.i.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Only id is checked after the loop; name and type stay null when they are not read and are
    // passed on as null.
    if (id == null) {
      pb.f_2.a(reader, "id")
    }
    return GenreFragment(
      id = id,
      name = name,
      type = type
    )
  }

  override fun toJson(
    writer: tb.g_2,
    customScalarAdapters: pb.e0_2,
    value: GenreFragment,
  ) {
    writer.G("id")
    pb.b_2.a.toJson(writer, customScalarAdapters, value.id)

    writer.G("name")
    pb.b_2.i.toJson(writer, customScalarAdapters, value.name)

    writer.G("type")
    pb.b_2.i.toJson(writer, customScalarAdapters, value.type)
  }
}
