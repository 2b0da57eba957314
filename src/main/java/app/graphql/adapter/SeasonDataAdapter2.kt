/*
 * Maps the data root of EpisodeListForSeasonQuery, whose single season field is handled by
 * SeasonAdapter3. The field is nullable, so a response without a season decodes to Data(season =
 * null) with no missing-field check.
 */
package app.graphql.adapter

import app.graphql.query.EpisodeListForSeasonQuery
import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import json.JsonReader
import json.JsonWriter2

object SeasonDataAdapter2 : Adapter<EpisodeListForSeasonQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EpisodeListForSeasonQuery.Data {
      var season: EpisodeListForSeasonQuery.Season? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> season = Adapters.nullable(Adapters.obj(SeasonAdapter3)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return EpisodeListForSeasonQuery.Data(
        season = season
      )
    }

    override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      value: EpisodeListForSeasonQuery.Data,
    ) {
      writer.name("season")
      // This uses the same nullable wrapper as fromJson, and the key is written even when season
      // is null.
      Adapters.nullable(Adapters.obj(SeasonAdapter3)).toJson(writer, customScalarAdapters, value.season)
    }

    private val RESPONSE_NAMES: List<String> = listOf("season")
  }
