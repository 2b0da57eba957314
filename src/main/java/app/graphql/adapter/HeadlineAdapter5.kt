/*
 * Converts the genre-lane variant of a landing page lane, which carries only an optional headline,
 * between JSON and OnGenreLane. There is no __typename handling and no required field.
 */
package app.graphql.adapter

import app.graphql.query.LandingPageQuery.OnGenreLane
import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import json.JsonReader
import json.JsonWriter

object HeadlineAdapter5 : Adapter<OnGenreLane> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): OnGenreLane {
        var _headline: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The nullable adapter accepts a JSON null, and an absent headline also leaves the
                // value null, so no missing-field error is raised.
                0 -> _headline = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return OnGenreLane(
            _headline,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: OnGenreLane,
    ) {
        // The headline name is written even when the value is null.
        writer.name("headline")
        Adapters.NullableStringAdapter.toJson(writer,customScalarAdapters,value.headline)
    }

    private val RESPONSE_NAMES =
        listOf(
            "headline",
        )
}
