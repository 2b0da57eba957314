/*
 * Parses a ResumePosition2 object by reading __typename, rewinding, and letting
 * ResumePositionFragment read the whole object again, then stores both results. Unlike the
 * conditional fragments in the asset and lane adapters, this fragment is always read and always
 * written. toJson puts __typename first and then the fragment's fields into the same object.
 */
package app.graphql.adapter

import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.missingField
import app.graphql.query.PlayerMetadataByAssetIdQuery
import de.ixviren.graphql.schema.fragment.ResumePositionFragmentImpl_ResponseAdapter
import json.JsonReader
import json.JsonWriter2

// Adapter for PlayerMetadataByAssetIdQuery.ResumePosition2
object ResumePositionAdapter3: Adapter<PlayerMetadataByAssetIdQuery.ResumePosition2> {
    private val NAMES: List<String> = listOf(
        "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayerMetadataByAssetIdQuery.ResumePosition2 {
        var __typename: String? = null
        while (true) {
            when (reader.selectName(NAMES)) {
                0 -> __typename = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
                else ->  break
            }
        }
        // Rewind to fill the fragment
        reader.rewind()
        // The fragment is parsed before __typename is checked, so an object with no __typename
        // still has its fragment read before missingField receives the absent case.
        val resumePositionFragment = ResumePositionFragmentImpl_ResponseAdapter.ResumePositionFragment.fromJson(reader, customScalarAdapters)
        return PlayerMetadataByAssetIdQuery.ResumePosition2(
            __typename = __typename ?: missingField(reader, "__typename"),
            resumePositionFragment = resumePositionFragment
        )
    }

    override fun toJson(writer: JsonWriter2, customScalarAdapters: CustomScalarAdapters, value: PlayerMetadataByAssetIdQuery.ResumePosition2) {
        writer.name("__typename")
        Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // No name precedes the fragment, so its fields share the object with __typename.
        ResumePositionFragmentImpl_ResponseAdapter.ResumePositionFragment.toJson(writer, customScalarAdapters, value.resumePositionFragment)
    }
}
