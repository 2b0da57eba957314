/*
 * Converts OnSeriesPage of the type imported as GetFormatDetailsTabsDataQuery, whose one required
 * field, series, is handled by PageSectionAdapter. fromJson reads from inside the object, and
 * toJson writes only the series key.
 */
package app.graphql.adapter

import app.graphql.query.FullFeaturedViewState as GetFormatDetailsTabsDataQuery
import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.FieldErrors
import json.JsonReader
import json.JsonWriter2

object SeriesDataAdapter : Adapter<GetFormatDetailsTabsDataQuery.OnSeriesPage> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFormatDetailsTabsDataQuery.OnSeriesPage {
      var series: GetFormatDetailsTabsDataQuery.Series? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Adapters.obj is used here without nullable, so series is required, and a missing key
          // falls through to FieldErrors.missingField when the object is built.
          0 -> series = Adapters.obj(PageSectionAdapter).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetFormatDetailsTabsDataQuery.OnSeriesPage(
        series = series ?: FieldErrors.missingField(reader, "series")
      )
    }

    override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      value: GetFormatDetailsTabsDataQuery.OnSeriesPage,
    ) {
      writer.name("series")
      Adapters.obj(PageSectionAdapter).toJson(writer, customScalarAdapters, value.series)
    }

    private val RESPONSE_NAMES: List<String> = listOf("series")
  }
