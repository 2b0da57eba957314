/*
 * Reads and writes the OnLiveLane selection of LandingPageQuery, whose only field is an optional
 * headline string.
 */
package app.graphql.adapter

import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import app.graphql.query.LandingPageQuery
import json.JsonReader
import json.JsonWriter2

object HeadlineAdapter9 : Adapter<LandingPageQuery.OnLiveLane> {

    private val RESPONSE_NAMES: List<String> = listOf("headline")

    override fun fromJson(
        reader: JsonReader, 
        customScalarAdapters: CustomScalarAdapters
    ): LandingPageQuery.OnLiveLane {
        var headline: String? = null

        // headline is read with the nullable string adapter, so a JSON null or an absent key both
        // leave it null, and building OnLiveLane cannot hit a missing-field check. A repeated key
        // keeps the last value.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> headline = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return LandingPageQuery.OnLiveLane(
            headline = headline,
        )
    }

    override fun toJson(
        writer: JsonWriter2, 
        customScalarAdapters: CustomScalarAdapters, 
        value: LandingPageQuery.OnLiveLane
    ) {
        writer.name("headline")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.headline)
    }
}
