/*
 * Converts SportsStage of PlayerMetadataByAssetIdQuery, which wraps one optional sportsCompetition
 * object parsed by IdTitleAdapter.
 */
package app.graphql.adapter

import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.json.JsonReader
import apollo.api.json.JsonWriter
import app.graphql.query.PlayerMetadataByAssetIdQuery.SportsCompetition
import app.graphql.query.PlayerMetadataByAssetIdQuery.SportsStage

object SportsCompetitionAdapter : Adapter<SportsStage> {
  private val RESPONSE_NAMES = listOf("sportsCompetition")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SportsStage {
    var sportsCompetition: SportsCompetition? = null
    // Nothing is required here: an absent or null sportsCompetition gives SportsStage(null), and a
    // repeated key keeps the last value.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> sportsCompetition = Adapters.nullable(Adapters.obj(IdTitleAdapter)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return SportsStage(
      sportsCompetition = sportsCompetition
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SportsStage,
  ) {
    // The key is always written, with null when there is no competition; the enclosing object
    // belongs to the caller.
    writer.name("sportsCompetition")
    Adapters.nullable(Adapters.obj(IdTitleAdapter)).toJson(writer, customScalarAdapters, value.sportsCompetition)
  }
}
