/*
 * Reads and writes a recommended asset of the full-featured view state that carries only its
 * required __typename.
 */
package app.graphql.adapter

import app.graphql.query.FullFeaturedViewState.RecommendedAsset2
import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.FieldErrors
import apollo.api.json.JsonReader
import apollo.api.json.JsonWriter

object TypeNameAdapter : Adapter<RecommendedAsset2> {
  private val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RecommendedAsset2 {
    var typename: String? = null
    // Any selectName result other than 0 ends the loop. With no rewind and no fragment here, only
    // the type name reaches RecommendedAsset2.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    if (typename == null) {
      FieldErrors.missingField(reader, "__typename")
    }
    return RecommendedAsset2(
    
      __typename = typename
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: RecommendedAsset2,
  ) {
    // toJson writes back only __typename, so a round trip keeps that single field and nothing else
    // from the object.
    writer.name("__typename")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
  }
}
