/*
 * Reads and writes the collection-lane branch of the landing page query, whose only field,
 * headline, is an optional string.
 */
package app.graphql.adapter

import app.graphql.query.LandingPageQuery.OnCollectionLane
import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.json.JsonReader
import apollo.api.json.JsonWriter

object HeadlineAdapter3 : Adapter<OnCollectionLane> {
  private val RESPONSE_NAMES: List<String> = listOf(
      "headline"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnCollectionLane {
    var headline: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> headline = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // There is no missing-field check. An absent headline key and a JSON null both give headline =
    // null, and toJson then writes the key with a null value.
    return OnCollectionLane(
    
      headline = headline
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: OnCollectionLane,
  ) {
    writer.name("headline")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.headline)
  }
}
