/*
 * Maps an EpgGenre object to and from JSON as a __typename string plus a fragment read and written
 * by TypeNamesAdapter. fromJson first scans for __typename, then rewinds so TypeNamesAdapter reads
 * the same object from its start. toJson writes __typename and then lets TypeNamesAdapter write
 * its fields into the same open object.
 */
package app.graphql.response

import apollo.api.Adapter
import apollo.api.CustomScalarAdapters
import apollo.api.StringAdapter
import tb.JsonReader
import tb.JsonWriter
import apollo.api.missingField

object SeasonRefAdapter :
    Adapter<EpgEntryFragment.EpgGenre> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): EpgEntryFragment.EpgGenre {
        var __typename: String? = null

        // Only the __typename key (index 0) is collected; any other result ends the scan, and
        // repeated keys overwrite earlier ones.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Read the same object again for the fragment fields.
        reader.rewind()
        // Without the rewind, TypeNamesAdapter would begin at the point where the scan stopped
        // rather than at the start of the object.
        val genreV2Fragment =
            TypeNamesAdapter.fromJson(reader, customScalarAdapters)

        // This check runs after the fragment read, so a missing __typename is reported only once
        // the object has been fully consumed.
        if (__typename == null) {
            missingField(reader, "__typename")
        }
        return EpgEntryFragment.EpgGenre(
            __typename,
            genreV2Fragment,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: EpgEntryFragment.EpgGenre,
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        TypeNamesAdapter.toJson(writer, customScalarAdapters, value.genreV2Fragment)
    }
}
