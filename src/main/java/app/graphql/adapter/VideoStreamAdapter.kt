/*
 * Converts a MovieVideo object between JSON and its Kotlin value; id is required, while duration
 * and quality are optional. fromJson reads fields in any order until selectName returns something
 * other than 0, 1 or 2, then builds the value. toJson always writes all three names, null values
 * included.
 */
package app.graphql.adapter

import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.missingField
import app.adapters.EnumValueThirteenAdapter
import app.graphql.VideoQuality
import app.graphql.query.SingleBlockQuery
import json.JsonReader
import json.JsonWriter2

// Adapter for SingleBlockQuery.MovieVideo
object VideoStreamAdapter: Adapter<SingleBlockQuery.MovieVideo> {
    /**
     * The when branches in fromJson match indexes 0, 1 and 2, so this order and those branches
     * must change together.
     */
    private val NAMES: List<String> = listOf(
        "id",
        "duration",
        "quality"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SingleBlockQuery.MovieVideo {
        var __id: String? = null
        var __duration: Int? = null
        var __quality: VideoQuality? = null
        while (true) {
            when (reader.selectName(NAMES)) {
                0 -> __id = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
                1 -> __duration = Adapters.nullableIntAdapter.fromJson(reader, customScalarAdapters)
                2 -> __quality = Adapters.nullable(EnumValueThirteenAdapter).fromJson(reader, customScalarAdapters)
                else ->  break
            }
        }
        // Only id is enforced. {"id":"v1","duration":null} builds a MovieVideo with null duration
        // and null quality, whereas a missing id goes to missingField.
        return SingleBlockQuery.MovieVideo(
            id = __id ?: missingField(reader, "id"),
            duration = __duration,
            quality = __quality
        )
    }

    override fun toJson(writer: JsonWriter2, customScalarAdapters: CustomScalarAdapters, value: SingleBlockQuery.MovieVideo) {
        writer.name("id")
        Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("duration")
        Adapters.nullableIntAdapter.toJson(writer, customScalarAdapters, value.duration)
        writer.name("quality")
        // quality passes through Adapters.nullable, so a null value becomes JSON null instead of
        // reaching EnumValueThirteenAdapter.
        Adapters.nullable(EnumValueThirteenAdapter).toJson(writer, customScalarAdapters, value.quality)
    }
}
