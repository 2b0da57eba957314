package app.graphql.adapter

import app.graphql.query.PageQuery.Brand

/**
 * Reads only id. A missing id is handed to pb.f_2.a because Brand takes a non-null id.
 */
object IdOnlyAdapter3 : pb.a_2<Brand> {
  private val RESPONSE_NAMES: List<String> = listOf("id")

  override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): Brand {
    var id: String? = null
    loop@while (true) {
      when (reader.b2(RESPONSE_NAMES)) {
        0 -> id = pb.b_2.a.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    return Brand(
      id = id ?: pb.f_2.a(reader, "id")
    )
  }

  override fun toJson(
    writer: tb.g_2,
    customScalarAdapters: pb.e0_2,
    `value`: Brand,
  ) {
    writer.G("id")
    pb.b_2.a.toJson(writer, customScalarAdapters, value.id)
  }
}
