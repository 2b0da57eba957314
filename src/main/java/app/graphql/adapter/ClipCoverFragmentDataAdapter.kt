/*
 * Reads and writes ClipHeroAsset, which is a __typename string plus a ClipCoverFragment taken from
 * the same JSON object. fromJson scans the object once for __typename, rewinds, and then lets the
 * fragment's response adapter read the whole object. toJson writes __typename and then lets that
 * adapter add its own fields to the object the caller has opened.
 */
package app.graphql.adapter

import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.Assertions
import apollo.api.CustomScalarAdapters
import apollo.api.json.JsonReader
import apollo.api.json.JsonWriter
import app.graphql.query.SingleBlockQuery.ClipHeroAsset
import de.ixviren.graphql.schema.fragment.ClipCoverFragment
import de.ixviren.graphql.schema.fragment.ClipCoverFragmentImpl_ResponseAdapter

object ClipCoverFragmentDataAdapter: Adapter<ClipHeroAsset> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ClipHeroAsset {
        var __typename: String? = null

        var clipCoverFragment: ClipCoverFragment? = null

        while(true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The fragment adapter reads the same object again from its start
        reader.rewind()
        clipCoverFragment = ClipCoverFragmentImpl_ResponseAdapter.ClipCoverFragment.fromJson(reader, customScalarAdapters)
        // The constructor arguments are evaluated only after the fragment has been read. So a
        // missing __typename goes to Assertions.missingField only after
        // ClipCoverFragmentImpl_ResponseAdapter has already consumed the object.
        return ClipHeroAsset(
                __typename ?: Assertions.missingField(reader, "__typename"),
                clipCoverFragment!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ClipHeroAsset) {
        writer.name("__typename")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        ClipCoverFragmentImpl_ResponseAdapter.ClipCoverFragment.toJson(writer, customScalarAdapters, value.clipCoverFragment)
    }

    private val FIELD_NAMES = listOf("__typename")
}
