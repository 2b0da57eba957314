/*
 * Parses a Tracking4 object by reading its __typename, rewinding, and letting TrackingFragment
 * read the same object again; both results are kept in the value. The fragment is read without a
 * type check and is always written after __typename into the same object.
 */
package app.graphql.adapter

import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.missingField
import app.graphql.query.PlayerMetadataByAssetIdQuery
import de.ixviren.graphql.schema.fragment.TrackingFragmentImpl_ResponseAdapter
import json.JsonReader
import json.JsonWriter2

// Adapter for PlayerMetadataByAssetIdQuery.Tracking4
object TrackingAdapter7: Adapter<PlayerMetadataByAssetIdQuery.Tracking4> {
    private val NAMES: List<String> = listOf(
        "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayerMetadataByAssetIdQuery.Tracking4 {
        var __typename: String? = null
        while (true) {
            when (reader.selectName(NAMES)) {
                0 -> __typename = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
                else ->  break
            }
        }
        // Rewind to fill the fragment
        reader.rewind()
        // This runs before __typename is validated, so an object lacking __typename still has its
        // fragment read before missingField is reached.
        val trackingFragment = TrackingFragmentImpl_ResponseAdapter.TrackingFragment.fromJson(reader, customScalarAdapters)
        return PlayerMetadataByAssetIdQuery.Tracking4(
            __typename = __typename ?: missingField(reader, "__typename"),
            trackingFragment = trackingFragment
        )
    }

    override fun toJson(writer: JsonWriter2, customScalarAdapters: CustomScalarAdapters, value: PlayerMetadataByAssetIdQuery.Tracking4) {
        writer.name("__typename")
        Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // The fragment writes its own fields with no enclosing name.
        TrackingFragmentImpl_ResponseAdapter.TrackingFragment.toJson(writer, customScalarAdapters, value.trackingFragment)
    }
}
