/*
 * Maps the season of the next episode for the player between JSON and
 * GetNextEpisodeNewPlayerQuery.Season: a required id and title plus an optional season number.
 * fromJson gathers the three fields in any order and checks the required ones only after the loop,
 * while toJson writes them in list order.
 */
package app.graphql.adapter

import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.FieldErrors
import app.graphql.query.GetNextEpisodeNewPlayerQuery
import json.JsonReader
import json.JsonWriter2

object SeasonAdapter2 : Adapter<GetNextEpisodeNewPlayerQuery.Season> {
  private val RESPONSE_NAMES = listOf("id", "title", "number")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetNextEpisodeNewPlayerQuery.Season {
    var id: String? = null
    var title: String? = null
    var number: Int? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> title = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        // number uses the nullable Int adapter, so a season without a number is accepted and its
        // number stays null.
        2 -> number = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return GetNextEpisodeNewPlayerQuery.Season(
        id = id ?: FieldErrors.missingField(reader, "id"),
        title = title ?: FieldErrors.missingField(reader, "title"),
        number = number
    )
  }

  override fun toJson(
    writer: JsonWriter2, customScalarAdapters: CustomScalarAdapters,
    value: GetNextEpisodeNewPlayerQuery.Season,
  ) {
    writer.name("id")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("title")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.title)
    writer.name("number")
    Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.number)
  }
}
