/*
 * Converts the external ids of a primetime EPG event between JSON and
 * GetPrimetimeEpgEventsQuery.ExternalIds, which holds four optional strings named ait, onId, tsId
 * and svcId.
 */
package app.graphql.adapter

import app.graphql.query.GetPrimetimeEpgEventsQuery
import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import json.JsonReader
import json.JsonWriter

object ServiceIdsAdapter2 : Adapter<GetPrimetimeEpgEventsQuery.ExternalIds> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPrimetimeEpgEventsQuery.ExternalIds {
    var ait: String? = null
    var onId: String? = null
    var tsId: String? = null
    var svcId: String? = null

    while (true) {
      // Each index is the name's position in RESPONSE_NAMES, so 0 to 3 follow the order "ait",
      // "onId", "tsId", "svcId"; any other result ends the loop.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> ait = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> onId = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> tsId = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> svcId = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Nothing is required: an object with only "svcId" builds ExternalIds(null, null, null,
    // svcId).
    return GetPrimetimeEpgEventsQuery.ExternalIds(ait, onId, tsId, svcId)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: GetPrimetimeEpgEventsQuery.ExternalIds) {
    // All four names are written even when their values are null, in the same order in which they
    // are listed for reading.
    writer.name("ait")
    Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.ait)

    writer.name("onId")
    Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.onId)

    writer.name("tsId")
    Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.tsId)

    writer.name("svcId")
    Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.svcId)
  }

  private val RESPONSE_NAMES: List<String> = listOf("ait", "onId", "tsId", "svcId")
}
