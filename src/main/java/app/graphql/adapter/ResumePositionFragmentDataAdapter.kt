/*
 * Converts PlayerMetadataByAssetIdQuery.ResumePosition3 to and from JSON as a required __typename
 * plus a ResumePositionFragment. ResumePositionFragmentImpl_ResponseAdapter handles every field of
 * the object except the type name. On read it parses the object again after the rewind, and on
 * write it appends its fields after __typename in the same object.
 */
package app.graphql.adapter

import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.Assertions
import apollo.api.CustomScalarAdapters
import apollo.api.json.JsonReader
import apollo.api.json.JsonWriter
import app.graphql.query.PlayerMetadataByAssetIdQuery
import de.ixviren.graphql.schema.fragment.ResumePositionFragment
import de.ixviren.graphql.schema.fragment.ResumePositionFragmentImpl_ResponseAdapter

object ResumePositionFragmentDataAdapter: Adapter<PlayerMetadataByAssetIdQuery.ResumePosition3> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayerMetadataByAssetIdQuery.ResumePosition3 {
        var __typename: String? = null

        // This stays null until the second pass, and the !! at construction relies on it being
        // assigned right after the rewind.
        var resumePositionFragment: ResumePositionFragment? = null

        while(true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The fragment adapter reads the same object again from its start
        reader.rewind()
        resumePositionFragment = ResumePositionFragmentImpl_ResponseAdapter.ResumePositionFragment.fromJson(reader, customScalarAdapters)
        return PlayerMetadataByAssetIdQuery.ResumePosition3(
                __typename ?: Assertions.missingField(reader, "__typename"),
                resumePositionFragment!!
        )
    }

    /**
     * The output always starts with __typename, followed by the fragment fields. The reader does
     * not depend on that order because it rewinds before reading the fragment.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PlayerMetadataByAssetIdQuery.ResumePosition3) {
        writer.name("__typename")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        ResumePositionFragmentImpl_ResponseAdapter.ResumePositionFragment.toJson(writer, customScalarAdapters, value.resumePositionFragment)
    }

    private val FIELD_NAMES = listOf("__typename")
}
