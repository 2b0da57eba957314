/*
 * Converts an OnSportsStage object between JSON and its model in two passes over the same object.
 * The first pass picks out __typename; after a rewind, SearchResultAdapter reads the object again
 * to build the fragment part. When writing, __typename goes first and SearchResultAdapter then
 * writes its own fields into the object the caller has already opened.
 */
package app.graphql.response

import apollo.api.Adapter
import apollo.api.CustomScalarAdapters
import apollo.api.StringAdapter
import tb.JsonReader
import tb.JsonWriter
import apollo.api.missingField

object ImageRefAdapter2 :
    Adapter<ExtraFragment2.OnSportsStage> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): ExtraFragment2.OnSportsStage {
        var __typename: String? = null

        // Only index 0 is handled; any other selectName result ends the scan, and a second
        // __typename key replaces the first.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Read the same object again for the fragment fields.
        reader.rewind()
        // The rewind above must come first, or this adapter would start reading where the
        // __typename scan stopped.
        val assetParentFragment =
            SearchResultAdapter.fromJson(reader, customScalarAdapters)

        // missingField ends the parse when no __typename was found, even though the fragment was
        // already read.
        if (__typename == null) {
            missingField(reader, "__typename")
        }
        return ExtraFragment2.OnSportsStage(
            __typename,
            assetParentFragment,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ExtraFragment2.OnSportsStage,
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        SearchResultAdapter.toJson(
            writer,
            customScalarAdapters,
            value.assetParentFragment,
        )
    }
}
