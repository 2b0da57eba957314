/*
 * Converts the GetEpisodeByIdQuery Brand, imported under the alias Brand2, to and from id, title
 * and path. The read loop fills locals by index into RESPONSE_NAMES, and toJson writes the three
 * names in that same order.
 */
package app.graphql.adapter

import app.graphql.query.GetEpisodeByIdQuery.Brand as Brand2
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

object LinkAdapter : a_2<Brand2> {
  private val RESPONSE_NAMES = listOf("id", "title", "path")

  override fun fromJson(reader: f_2, customScalarAdapters: e0_2): Brand2 {
    var id: String? = null
    var title: String? = null
    var path: String? = null

    loop@while (true) {
      when (reader.b2(RESPONSE_NAMES)) {
        0 -> id = b_2.a.fromJson(reader, customScalarAdapters)
        1 -> title = b_2.a.fromJson(reader, customScalarAdapters)
        2 -> path = b_2.i.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // id and title go to pb.f_2.a when absent; path has no fallback and stays null.
    return Brand2(
      id = id ?: pb.f_2.a(reader, "id"),
      title = title ?: pb.f_2.a(reader, "title"),
      path = path
    )
  }

  override fun toJson(
    writer: g_2,
    customScalarAdapters: e0_2,
    value: Brand2,
  ) {
    writer.G("id")
    b_2.a.toJson(writer, customScalarAdapters, value.id)
    writer.G("title")
    b_2.a.toJson(writer, customScalarAdapters, value.title)
    writer.G("path")
    b_2.i.toJson(writer, customScalarAdapters, value.path)
  }
}
