/*
 * Maps GenreV2Fragment, a type string plus a list of names read through TypeTextAdapter with a
 * false flag. Results 0 and 1 of reader.b2 select "type" and "names", and toJson emits them in
 * that same order.
 */
package app.graphql.response

object TypeNamesAdapter : pb.a_2<GenreV2Fragment> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "type",
    "names"
  )

  override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2):
      GenreV2Fragment {
    var type: String? = null
    var names: List<GenreV2Fragment.Name?>? = null
    loop@ while (true) {
      when (reader.b2(RESPONSE_NAMES)) {
        // type uses pb.b_2.i and is never checked after the loop, so it may stay null; only names
        // gets the pb.f_2.a call.
        0 -> type = pb.b_2.i.fromJson(reader, customScalarAdapters)
        1 -> names =
            pb.b_2.a(pb.b_2.b(pb.b_2.c(TypeTextAdapter, false))).fromJson(reader,
                customScalarAdapters)
        else -> break@loop
      }
    }
    if (names == null) {
      pb.f_2.a(reader, "names")
    }
    return GenreV2Fragment(
      type = type,
      names = names
    )
  }

  override fun toJson(
    writer: tb.g_2,
    customScalarAdapters: pb.e0_2,
    value: GenreV2Fragment
  ) {
    writer.G("type")
    pb.b_2.i.toJson(writer, customScalarAdapters, value.type)
    writer.G("names")
    pb.b_2.a(pb.b_2.b(pb.b_2.c(TypeTextAdapter, false))).toJson(writer, customScalarAdapters,
        value.names)
  }
}
