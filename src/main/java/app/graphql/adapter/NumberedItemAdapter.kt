/*
 * Converts a season entry of the series query, made of a required id and two optional integers,
 * between JSON and GetSeriesQuery.Season1. The field positions in RESPONSE_NAMES fix the branch
 * numbers in fromJson and match the write order in toJson.
 */
package app.graphql.adapter

import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.f_2
import app.graphql.query.GetSeriesQuery
import json.JsonReader
import json.JsonWriter

object NumberedItemAdapter : Adapter<GetSeriesQuery.Season1> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSeriesQuery.Season1 { var _id: String? = null
        var _number: Int? = null
        var _numberOfEpisodes: Int? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                // number and numberOfEpisodes use the nullable int adapter, so a JSON null or a
                // missing field leaves them null rather than 0.
                1 -> _number = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
                2 -> _numberOfEpisodes = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Only id falls back to f_2.a when absent; a season with no number or episode count is
        // still built.
        return GetSeriesQuery.Season1(
            id = _id ?: f_2.a(reader, "id"),
        number = _number,
        numberOfEpisodes = _numberOfEpisodes
        )
    }

    /**
     * All three names are written even when number or numberOfEpisodes is null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSeriesQuery.Season1) {
        writer.name("id")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("number")
        Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.number)
        writer.name("numberOfEpisodes")
        Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.numberOfEpisodes)
    }
    private val RESPONSE_NAMES = listOf<String>(
                "id",
        "number",
        "numberOfEpisodes",
            )
}
