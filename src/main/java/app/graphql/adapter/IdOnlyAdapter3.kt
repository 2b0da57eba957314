package app.graphql.adapter

import app.graphql.query.PageQuery.Series

/**
 * Reads only id. A missing id is handed to pb.f_2.a because Series takes a non-null id.
 */
object IdOnlyAdapter3 : pb.a_2<Series> {
  private val RESPONSE_NAMES: List<String> = listOf("id")

  override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): Series {
    var id: String? = null
    loop@while (true) {
      when (reader.b2(RESPONSE_NAMES)) {
        0 -> id = pb.b_2.a.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    return Series(
      id = id ?: pb.f_2.a(reader, "id")
    )
  }

  override fun toJson(
    writer: tb.g_2,
    customScalarAdapters: pb.e0_2,
    `value`: Series,
  ) {
    writer.G("id")
    pb.b_2.a.toJson(writer, customScalarAdapters, value.id)
  }
}
