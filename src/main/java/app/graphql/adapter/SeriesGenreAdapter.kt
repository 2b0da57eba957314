/*
 * Converts the Genre object of GetSeriesQuery to and from JSON as two nullable strings, name and
 * type.
 */
package app.graphql.adapter

import app.graphql.query.GetSeriesQuery
import apollo.api.Adapter
import apollo.api.CustomScalarAdapters
import apollo.api.NullableStringAdapter
import apollo.api.json.JsonReader
import apollo.api.json.JsonWriter

object SeriesGenreAdapter : Adapter<GetSeriesQuery.Genre> {
    private val RESPONSE_NAMES = listOf(
        "name",
        "type"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSeriesQuery.Genre {
        var name: String? = null
        var type: String? = null
        while (true) {
            // Index 0 is name and 1 is type, matching RESPONSE_NAMES; the first unlisted key ends
            // the loop.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Neither field is required, so a missing key gives null with no missingField error.
        return GetSeriesQuery.Genre(
            name = name,
            type = type
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSeriesQuery.Genre) {
        // Both keys are always written, with JSON null when a value is null.
        writer.name("name")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("type")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
    }
}
