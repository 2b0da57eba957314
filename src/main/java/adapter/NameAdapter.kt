/*
 * Converts SeriesEpisodeData.Cast to and from a JSON object holding one required name string.
 */
package adapter

import adapter.SeriesEpisodeData.Cast
import apollo.api.Adapter
import apollo.api.CustomScalarAdapters
import apollo.api.FieldErrors
import apollo.api.StringAdapter
import json.JsonReader
import json.JsonWriter2

object NameAdapter : Adapter<Cast> {
    private val RESPONSE_NAMES = listOf(
        "name",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Cast {
        var name: String? = null
        while (true) {
            // Any selectName result other than 0 ends reading, and a repeated name key overwrites
            // the earlier value.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // If no name key was read, the reader is passed to FieldErrors.missingField instead of
        // building a Cast.
        return Cast(
            name = name ?: FieldErrors.missingField(reader, "name")
        )
    }

    override fun toJson(writer: JsonWriter2, customScalarAdapters: CustomScalarAdapters, value: Cast) {
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
}
