/*
 * Converts a CompilationFragment.Logo to and from a JSON object whose only field is a required url
 * string. It follows the same steps as AltUrlWrapperAdapter for a different type.
 */
package adapter

import apollo.api.Adapter
import apollo.api.CustomScalarAdapters
import apollo.api.FieldErrors
import apollo.api.StringAdapter
import json.JsonReader
import json.JsonWriter2

object UrlWrapperAdapter : Adapter<CompilationFragment.Logo> {
    private val RESPONSE_NAMES = listOf(
        "url",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CompilationFragment.Logo {
        var url: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // If no url key was read, FieldErrors.missingField is called with the reader instead of
        // returning a Logo.
        return CompilationFragment.Logo(
            url = url ?: FieldErrors.missingField(reader, "url")
        )
    }

    override fun toJson(writer: JsonWriter2, customScalarAdapters: CustomScalarAdapters, value: CompilationFragment.Logo) {
        writer.name("url")
        StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
}
