/*
 * Reads and writes Branding.Series, whose only field, series, is an optional nested object handled
 * by TitleDetailsAdapter through the nullable and obj wrappers.
 */
package adapter

import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import json.JsonReader
import json.JsonWriter2

object SeriesAdapter2 : Adapter<Branding.Series> {
    private val SERIES_FIELDS = listOf("series")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Branding.Series {
        var series: Branding.Details? = null
        // Loops while selectName returns 0; any other result stops reading, and series stays null
        // if the key never came.
        while (reader.selectName(SERIES_FIELDS) == 0) {
            series = Adapters.nullable(Adapters.obj(TitleDetailsAdapter)).fromJson(reader, customScalarAdapters)
        }

        return Branding.Series(
            series = series,
        )
    }

    override fun toJson(writer: JsonWriter2, customScalarAdapters: CustomScalarAdapters, value: Branding.Series) {
        writer.name("series")
        Adapters.nullable(Adapters.obj(TitleDetailsAdapter)).toJson(writer, customScalarAdapters, value.series)
    }
}
