/*
 * Converts a GetSeriesQuery Season with id, number and numberOfEpisodes. fromJson fills locals by
 * index into RESPONSE_NAMES until reader.b2 returns another value, and toJson writes the names in
 * list order.
 */
package app.graphql.adapter

import app.graphql.query.GetSeriesQuery.Season
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

object SeasonAdapter : a_2<Season> {
  private val RESPONSE_NAMES = listOf("id", "number", "numberOfEpisodes")

  override fun fromJson(reader: f_2, customScalarAdapters: e0_2): Season {
    var id: String? = null
    var number: Int? = null
    var numberOfEpisodes: Int? = null

    loop@while (true) {
      when (reader.b2(RESPONSE_NAMES)) {
        0 -> id = b_2.a.fromJson(reader, customScalarAdapters)
        // number and numberOfEpisodes share b_2.k, so only their indexes keep them apart. Swapping
        // the two names in RESPONSE_NAMES would swap their values without any error.
        1 -> number = b_2.k.fromJson(reader, customScalarAdapters)
        2 -> numberOfEpisodes = b_2.k.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // Only id falls back to pb.f_2.a; both counts stay null when absent.
    return Season(
      id = id ?: pb.f_2.a(reader, "id"),
      number = number,
      numberOfEpisodes = numberOfEpisodes
    )
  }

  override fun toJson(
    writer: g_2,
    customScalarAdapters: e0_2,
    value: Season,
  ) {
    writer.G("id")
    b_2.a.toJson(writer, customScalarAdapters, value.id)
    writer.G("number")
    b_2.k.toJson(writer, customScalarAdapters, value.number)
    writer.G("numberOfEpisodes")
    b_2.k.toJson(writer, customScalarAdapters, value.numberOfEpisodes)
  }
}
