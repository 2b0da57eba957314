/*
 * Reads and writes the one id key of a PageQuery.Movie, using the same read-in-a-loop, then-build
 * shape as the other adapters here.
 */
package app.graphql.adapter

import app.graphql.query.PageQuery

object IdAdapter2 : pb.a_2<PageQuery.Movie> {
    private val RESPONSE_NAMES = listOf(
        "id"
    )

    override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): PageQuery.Movie {
        var id: String? = null
        while (true) {
                  when (reader.b2(RESPONSE_NAMES)) {
                      0 -> id = pb.b_2.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An id never seen in the loop is supplied by pb.f_2.a(reader, "id") instead of null.
      return PageQuery.Movie(
              id = id ?: pb.f_2.a(reader, "id")
      )
    }

    override fun toJson(writer: tb.g_2, customScalarAdapters: pb.e0_2, value: PageQuery.Movie) {
            writer.G("id")
      pb.b_2.a.toJson(writer, customScalarAdapters, value.id)
  }
}
