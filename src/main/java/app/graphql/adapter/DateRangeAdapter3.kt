/*
 * Converts a license entry of GetSeriesQuery between JSON and GetSeriesQuery.License: two dates
 * held as Long values and an optional license type. The dates go through whatever custom scalar
 * adapter customScalarAdapters holds for DateScalarAdapters.type, and the type goes through
 * LicenseTypeAdapter.
 */
package app.graphql.adapter

import app.graphql.DateScalarAdapters
import app.graphql.LicenseType
import app.graphql.query.GetSeriesQuery
import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import json.JsonReader
import json.JsonWriter

object DateRangeAdapter3 : Adapter<GetSeriesQuery.License> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSeriesQuery.License {
    var startDate: kotlin.Long? = null
    var endDate: kotlin.Long? = null
    var type: LicenseType? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The date adapter is looked up from customScalarAdapters each time a date field is read
        // or written, rather than being kept in a field of this object.
        0 -> startDate = Adapters.nullable(customScalarAdapters.adapterFor<Long>(DateScalarAdapters.type)).fromJson(reader, customScalarAdapters)
        1 -> endDate = Adapters.nullable(customScalarAdapters.adapterFor<Long>(DateScalarAdapters.type)).fromJson(reader, customScalarAdapters)
        2 -> type = Adapters.nullable(app.adapters.LicenseTypeAdapter).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // No field is required: a response holding only startDate and type builds License(startDate,
    // null, type).
    return GetSeriesQuery.License(startDate, endDate, type)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: GetSeriesQuery.License) {
    // All three names are written even when their values are null, in the same order as
    // RESPONSE_NAMES.
    writer.name("startDate")
    Adapters.nullable(customScalarAdapters.adapterFor<Long>(DateScalarAdapters.type)).toJson(writer, customScalarAdapters, value.startDate)

    writer.name("endDate")
    Adapters.nullable(customScalarAdapters.adapterFor<Long>(DateScalarAdapters.type)).toJson(writer, customScalarAdapters, value.endDate)

    writer.name("type")
    Adapters.nullable(app.adapters.LicenseTypeAdapter).toJson(writer, customScalarAdapters, value.type)
  }

  private val RESPONSE_NAMES: List<String> = listOf("startDate", "endDate", "type")
}
