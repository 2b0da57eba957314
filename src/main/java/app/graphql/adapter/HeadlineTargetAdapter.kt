/*
 * Reads and writes LandingPageQuery.OnStandardLane, a lane with an optional headline string and an
 * optional target link whose object form is handled by LinkDataAdapter.
 */
package app.graphql.adapter

import app.graphql.query.LandingPageQuery
import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import json.JsonReader
import json.JsonWriter

object HeadlineTargetAdapter : Adapter<LandingPageQuery.OnStandardLane> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LandingPageQuery.OnStandardLane {
    var headline: String? = null
    var targetLink: LandingPageQuery.TargetLink? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> headline = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> targetLink = Adapters.nullable(Adapters.obj(LinkDataAdapter)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Neither field is checked, so an empty object {} yields OnStandardLane(null, null).
    return LandingPageQuery.OnStandardLane(headline, targetLink)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: LandingPageQuery.OnStandardLane) {
    // Both names are written even when the values are null, so the output always carries headline
    // and targetLink.
    writer.name("headline")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.headline)

    writer.name("targetLink")
    Adapters.nullable(Adapters.obj(LinkDataAdapter)).toJson(writer, customScalarAdapters, value.targetLink)
  }

  private val RESPONSE_NAMES: List<String> = listOf("headline", "targetLink")
}
