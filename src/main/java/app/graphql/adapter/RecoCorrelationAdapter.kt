/*
 * Converts the recommendation object of a LandingPageQuery, which carries only a nullable
 * recoCorrelationId, to and from LandingPageQuery.Recommendation.
 */
package app.graphql.adapter

import app.graphql.query.LandingPageQuery
import apollo.api.Adapter
import apollo.api.Adapters.NullableStringAdapter
import apollo.api.CustomScalarAdapters
import java.io.IOException
import json.JsonReader
import json.JsonWriter

internal object RecoCorrelationAdapter : Adapter<LandingPageQuery.Recommendation> {
  private val RESPONSE_KEYS = listOf("recoCorrelationId")

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LandingPageQuery.Recommendation {
    var recoCorrelationId: String? = null
    // No field is required, so an empty object, or one whose recoCorrelationId is null, gives a
    // Recommendation with a null recoCorrelationId.
    while (true) {
      when (reader.selectName(RESPONSE_KEYS)) {
        0 -> recoCorrelationId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return LandingPageQuery.Recommendation(recoCorrelationId)
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LandingPageQuery.Recommendation) {
    // The name is written whether or not recoCorrelationId is null.
    writer.name("recoCorrelationId")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.recoCorrelationId)
  }
}
