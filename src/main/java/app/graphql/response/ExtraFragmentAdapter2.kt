/*
 * Converts one Image2 entry of an extra fragment between JSON and its data class. It reads
 * __typename in a first pass, then reads the image fields in a second pass over the same object
 * through AssetImageFragmentAdapter.
 */
package app.graphql.response

import apollo.api.Adapter
import apollo.api.CustomScalarAdapters
import apollo.api.StringAdapter
import tb.JsonReader
import tb.JsonWriter
import apollo.api.missingField

object ExtraFragmentAdapter2 : Adapter<ExtraFragment2.Image2> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ExtraFragment2.Image2 {
        var typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Rewinding lets AssetImageFragmentAdapter start from the object's first field rather than
        // from where the scan stopped.
        reader.rewind()
        val assetImageFragment = AssetImageFragmentAdapter.fromJson(reader, customScalarAdapters)
        // __typename is checked only after the image fragment has been parsed, so a missing name
        // is reported by missingField at that point.
        return ExtraFragment2.Image2(typename ?: missingField(reader, "__typename"), assetImageFragment)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ExtraFragment2.Image2) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        AssetImageFragmentAdapter.toJson(writer, customScalarAdapters, value._assetImageFragment)
    }
}
