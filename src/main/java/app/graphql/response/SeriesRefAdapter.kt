/*
 * Converts a ClipFragment AccentColor between JSON and its model by pairing a __typename string
 * with a fragment handled by AccentColorFragmentAdapter. Reading needs two passes: a scan for
 * __typename, a rewind, and then the fragment adapter reading the same object again. Writing emits
 * __typename and then the fragment's fields, all inside the object the caller has opened.
 */
package app.graphql.response

import apollo.api.Adapter
import apollo.api.CustomScalarAdapters
import apollo.api.StringAdapter
import tb.JsonReader
import tb.JsonWriter
import apollo.api.missingField

object SeriesRefAdapter :
    Adapter<ClipFragment.AccentColor> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): ClipFragment.AccentColor {
        var __typename: String? = null

        // The loop stops on the first selectName result that is not 0; a duplicate __typename
        // leaves the last value.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Read the same object again for the fragment fields.
        reader.rewind()
        // Because of the rewind, AccentColorFragmentAdapter reads every field of the object,
        // including any that the scan passed over.
        val accentColorFragment =
            AccentColorFragmentAdapter.fromJson(reader, customScalarAdapters)

        // When the scan found no __typename, missingField fails the parse, even though the
        // fragment was already built.
        if (__typename == null) {
            missingField(reader, "__typename")
        }
        return ClipFragment.AccentColor(
            __typename,
            accentColorFragment,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ClipFragment.AccentColor,
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        AccentColorFragmentAdapter.toJson(
            writer,
            customScalarAdapters,
            value._accentColorFragment,
        )
    }
}
