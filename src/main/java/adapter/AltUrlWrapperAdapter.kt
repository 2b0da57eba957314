/*
 * Converts a CompilationFragment.StillImage to and from a JSON object that carries one required
 * url string.
 */
package adapter

import apollo.api.Adapter
import apollo.api.CustomScalarAdapters
import apollo.api.FieldErrors
import apollo.api.StringAdapter
import json.JsonReader
import json.JsonWriter2

object AltUrlWrapperAdapter : Adapter<CompilationFragment.StillImage> {
    private val RESPONSE_NAMES = listOf(
        "url",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CompilationFragment.StillImage {
        var url: String? = null
        while (true) {
            // Index 0 is url; any other result ends the loop, so if url appears twice only its
            // last value is kept.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // An object with no url key goes to FieldErrors.missingField instead of producing a
        // StillImage.
        return CompilationFragment.StillImage(
            url = url ?: FieldErrors.missingField(reader, "url")
        )
    }

    override fun toJson(writer: JsonWriter2, customScalarAdapters: CustomScalarAdapters, value: CompilationFragment.StillImage) {
        writer.name("url")
        StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
}
