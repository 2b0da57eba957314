/*
 * Maps a Compilation that has only an id field. fromJson loops until reader.b2 returns something
 * other than 0, and toJson writes that one name and its value.
 */
package app.graphql.adapter

import app.graphql.query.PageQuery.Compilation
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

/**
 * Compilation holds only id; if the loop never sets it, pb.f_2.a supplies the value.
 */
object IdAdapter : a_2<Compilation> {
  private val RESPONSE_NAMES = listOf("id")

  override fun fromJson(reader: f_2, customScalarAdapters: e0_2): Compilation {
    var id: String? = null

    // A repeated id key replaces the earlier value, because each match assigns the variable again.
    loop@while (true) {
      when (reader.b2(RESPONSE_NAMES)) {
        0 -> id = b_2.a.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    return Compilation(
      id = id ?: pb.f_2.a(reader, "id")
    )
  }

  override fun toJson(
    writer: g_2,
    customScalarAdapters: e0_2,
    value: Compilation,
  ) {
    writer.G("id")
    b_2.a.toJson(writer, customScalarAdapters, value.id)
  }
}
