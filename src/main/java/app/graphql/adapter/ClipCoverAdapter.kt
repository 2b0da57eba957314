/*
 * Converts the Clip object of GetExtraByIdQuery between JSON and its Kotlin class, which holds
 * __typename plus a ClipCoverFragment parsed from the same JSON object.
 */
package app.graphql.adapter

import app.graphql.query.GetExtraByIdQuery
import apollo.api.Adapter
import apollo.api.CustomScalarAdapters
import apollo.api.StringAdapter
import apollo.api.json.JsonReader
import apollo.api.json.JsonWriter
import apollo.api.missingField
import de.ixviren.graphql.schema.fragment.ClipCoverFragmentImpl_ResponseAdapter

object ClipCoverAdapter : Adapter<GetExtraByIdQuery.Clip> {
    private val RESPONSE_NAMES = listOf(
        "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetExtraByIdQuery.Clip {
        var __typename: String? = null
        while (true) {
            // selectName returns the index of a listed key; any other result stops the scan, and
            // __typename stays null if it never appeared.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The fragment adapter must read the object from its start, so the reader goes back before
        // handing over; without this the fragment would see only the keys after __typename.
        reader.rewind()
        val clipCoverFragment = ClipCoverFragmentImpl_ResponseAdapter.ClipCoverFragment.fromJson(reader, customScalarAdapters)
        // A missing __typename is reported through missingField rather than stored as null.
        return GetExtraByIdQuery.Clip(
            __typename = __typename ?: missingField(reader, "__typename"),
            clipCoverFragment = clipCoverFragment
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetExtraByIdQuery.Clip) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // Fragment fields are written into the same object right after __typename, not nested
        // under a key of their own.
        ClipCoverFragmentImpl_ResponseAdapter.ClipCoverFragment.toJson(writer, customScalarAdapters, value.clipCoverFragment)
    }
}
