/*
 * Reads and writes the top-level data object of EpgGridNavigationQuery, whose single field
 * epgGridNavigation is parsed by CurrentResponseAdapter.
 */
package app.graphql.adapter

import app.graphql.query.EpgGridNavigationQuery
import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.json.JsonReader
import apollo.api.json.JsonWriter

public object EpgGridNavigationAdapter : Adapter<EpgGridNavigationQuery.Data> {
  private val RESPONSE_NAMES: List<String> = listOf("epgGridNavigation")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EpgGridNavigationQuery.Data {
    var epgGridNavigation: EpgGridNavigationQuery.EpgGridNavigation? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The field is nullable, so a JSON null or an absent key both leave epgGridNavigation
        // null, and Data is still built without error.
        0 -> epgGridNavigation = Adapters.nullable(Adapters.fromAdapter(CurrentResponseAdapter)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return EpgGridNavigationQuery.Data(
      epgGridNavigation = epgGridNavigation
    )
  }

  /**
   * The key is always written, with null when the value is absent.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EpgGridNavigationQuery.Data) {
    writer.name("epgGridNavigation")
    Adapters.nullable(Adapters.fromAdapter(CurrentResponseAdapter)).toJson(writer, customScalarAdapters, value.epgGridNavigation)
  }
}
