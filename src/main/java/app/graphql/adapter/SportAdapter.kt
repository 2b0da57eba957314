/*
 * Converts the sports-page part of a SportTypeQuery, which is a single required sport object, to
 * and from SportTypeQuery.OnSportsPage. The sport's own fields are handled by SportAdapter2.
 */
package app.graphql.adapter

import app.graphql.query.SportTypeQuery
import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.Assertions.missingField
import apollo.api.CustomScalarAdapters
import java.io.IOException
import json.JsonReader
import json.JsonWriter

internal object SportAdapter : Adapter<SportTypeQuery.OnSportsPage> {
  private val RESPONSE_KEYS = listOf("sport")

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SportTypeQuery.OnSportsPage {
    var sport: SportTypeQuery.Sport? = null
    while (true) {
      when (reader.selectName(RESPONSE_KEYS)) {
        // The sport object is buffered before SportAdapter2 reads it, and toJson wraps
        // SportAdapter2 the same way, so both directions match.
        0 -> sport = Adapters.obj(SportAdapter2, buffered = true).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // If the sport key is absent, sport stays null and the case is handled by missingField.
    if (sport == null) {
      missingField(reader, "sport")
    }
    return SportTypeQuery.OnSportsPage(sport)
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SportTypeQuery.OnSportsPage) {
    writer.name("sport")
    Adapters.obj(SportAdapter2, buffered = true)
        .toJson(writer, customScalarAdapters, value.sport)
  }
}
