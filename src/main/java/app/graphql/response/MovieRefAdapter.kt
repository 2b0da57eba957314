/*
 * Builds and writes an AccentColor object by splitting it into __typename and a fragment that
 * AccentColorFragmentAdapter owns. Reading scans the object for __typename, rewinds to the start
 * of the same object and passes the reader to the fragment adapter. Writing emits __typename and
 * then delegates the remaining fields to the fragment adapter inside the caller's open object.
 * SeriesRefAdapter and TypenameWrapperAdapter follow the same pattern for their own AccentColor
 * types.
 */
package app.graphql.response

import apollo.api.Adapter
import apollo.api.CustomScalarAdapters
import apollo.api.StringAdapter
import tb.JsonReader
import tb.JsonWriter
import apollo.api.missingField

object MovieRefAdapter :
    Adapter<InteractivityItemFragment.AccentColor> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): InteractivityItemFragment.AccentColor {
        var __typename: String? = null

        // selectName returns 0 for __typename; anything else stops the loop, and a duplicate key
        // keeps the last value read.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Read the same object again for the fragment fields.
        reader.rewind()
        // Reading after the rewind, AccentColorFragmentAdapter sees every field of the object from
        // the beginning.
        val accentColorFragment =
            AccentColorFragmentAdapter.fromJson(reader, customScalarAdapters)

        // The __typename check follows the fragment read, so a missing __typename fails the parse
        // only after the whole object has been read twice.
        if (__typename == null) {
            missingField(reader, "__typename")
        }
        return InteractivityItemFragment.AccentColor(
            __typename,
            accentColorFragment,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: InteractivityItemFragment.AccentColor,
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
