/*
 * Decodes and encodes the resume position of the player metadata query as a __typename plus a
 * ResumePositionFragment taken from the same JSON object. The fragment is parsed with no type
 * condition, so every result carries one, and toJson writes both into a single object.
 */
package app.graphql.adapter

import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.json.JsonReader
import apollo.api.json.JsonWriter
import apollo.api.missingField
import app.graphql.query.PlayerMetadataByAssetIdQuery.ResumePosition1
import de.ixviren.graphql.schema.fragment.ResumePositionFragment
import de.ixviren.graphql.schema.fragment.ResumePositionFragmentImpl_ResponseAdapter

object ResumePositionAdapter2 : Adapter<ResumePosition1> {

    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ResumePosition1 {
        var __typename: String? = null
        var resumePositionFragment: ResumePositionFragment? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The name loop has moved past the object's fields, so rewind lets the fragment adapter
        // start again from the first one.
        reader.rewind()
        resumePositionFragment = ResumePositionFragmentImpl_ResponseAdapter.ResumePositionFragment.fromJson(reader,
            customScalarAdapters)
        // The name check runs only after the fragment is parsed, so a fragment error surfaces
        // before a missing __typename is reported.
        if (__typename == null) {
            missingField(reader, "__typename")
        }
        return ResumePosition1(
            __typename = __typename,
            resumePositionFragment = resumePositionFragment
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ResumePosition1) {
        writer.name("__typename")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        ResumePositionFragmentImpl_ResponseAdapter.ResumePositionFragment.toJson(writer, customScalarAdapters,
            value.resumePositionFragment)
    }
}
