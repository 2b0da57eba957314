/*
 * Reads and writes the top-level Data of GetSeriesTrailersAndClipsQuery, whose only key is series;
 * the series is parsed by ExtraContentItemAdapter inside a nullable wrapper.
 */
package app.graphql.adapter

import app.graphql.query.GetSeriesTrailersAndClipsQuery
import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import json.JsonReader
import json.JsonWriter

object SeriesDataAdapter2 : Adapter<GetSeriesTrailersAndClipsQuery.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("series")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetSeriesTrailersAndClipsQuery.Data {
        // No missing-field check follows the loop, so both an absent key and a JSON null series
        // yield Data with series null.
        var _series: GetSeriesTrailersAndClipsQuery.Series? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _series =
                    Adapters.nullable(Adapters.obj(ExtraContentItemAdapter))
                        .fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        return GetSeriesTrailersAndClipsQuery.Data(_series)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetSeriesTrailersAndClipsQuery.Data
    ) {
        writer.name("series")
        // Uses the same nullable wrapper as fromJson, so a null series round-trips.
        Adapters.nullable(Adapters.obj(ExtraContentItemAdapter))
            .toJson(writer, customScalarAdapters, value.series)
    }
}
