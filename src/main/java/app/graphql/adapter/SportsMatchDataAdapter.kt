/*
 * Reads and writes the top-level data object of the sports match query, which holds a single
 * optional sportsMatch object decoded by SportsMatchCoverAdapter.
 */
package app.graphql.adapter

import app.graphql.query.GetSportsMatchQuery
import apollo.api.Adapter
import apollo.api.CustomScalarAdapters
import apollo.api.json.JsonReader
import apollo.api.json.JsonWriter
import apollo.api.nullable
import apollo.api.obj

internal object SportsMatchDataAdapter : Adapter<GetSportsMatchQuery.Data> {
  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): GetSportsMatchQuery.Data {
    var sportsMatch: GetSportsMatchQuery.SportsMatch? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The match object is read through a buffered obj wrapper so SportsMatchCoverAdapter may
        // reread it; a JSON null or an absent key leaves sportsMatch null, and Data is still
        // returned.
        0 ->
            sportsMatch =
                nullable(
                        obj(
                            SportsMatchCoverAdapter,
                            true
                        )
                    )
                    .fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return GetSportsMatchQuery.Data(
        sportsMatch = sportsMatch
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetSportsMatchQuery.Data
  ) {
    writer.name("sportsMatch")
    nullable(obj(SportsMatchCoverAdapter, true))
            .toJson(writer, customScalarAdapters, value.sportsMatch)
  }

  private val RESPONSE_NAMES: List<String> = listOf(
    "sportsMatch"
  )
}
