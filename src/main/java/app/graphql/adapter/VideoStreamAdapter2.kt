/*
 * Converts SingleBlockQuery's CompilationItemVideo between JSON and Kotlin: a required id, an
 * optional duration and an optional VideoQuality. The VideoQuality goes through
 * EnumValueThirteenAdapter, wrapped as nullable. Each key that selectName matches is routed by its
 * index in FIELD_NAMES.
 */
package app.graphql.adapter

import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.Assertions
import apollo.api.CustomScalarAdapters
import apollo.api.json.JsonReader
import apollo.api.json.JsonWriter
import app.adapters.EnumValueThirteenAdapter
import app.graphql.VideoQuality
import app.graphql.query.SingleBlockQuery.CompilationItemVideo

object VideoStreamAdapter2: Adapter<CompilationItemVideo> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CompilationItemVideo {
        var id: String? = null

        var duration: Int? = null

        var quality: VideoQuality? = null

        while(true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> duration = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
                2 -> quality = Adapters.nullable(EnumValueThirteenAdapter).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // For {"id":"v1","duration":null} the result is CompilationItemVideo("v1", null, null). An
        // explicit null duration and an absent quality key give the same null value, and only id
        // is enforced.
        return CompilationItemVideo(
                id ?: Assertions.missingField(reader, "id"),
                duration,
                quality
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CompilationItemVideo) {
        writer.name("id")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)

        writer.name("duration")
        Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.duration)

        writer.name("quality")
        Adapters.nullable(EnumValueThirteenAdapter).toJson(writer, customScalarAdapters, value.quality)
    }

    /**
     * Indices 0, 1 and 2 in this list are the branches of the when above. Reordering this list
     * without also reordering the branches would put values into the wrong variables.
     */
    private val FIELD_NAMES = listOf("id", "duration", "quality")
}
