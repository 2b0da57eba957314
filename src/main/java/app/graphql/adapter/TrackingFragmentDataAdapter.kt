/*
 * Reads and writes PlayerMetadataByAssetIdQuery.Tracking5, a __typename string carried together
 * with a TrackingFragment. Reading is a two-pass scan of one JSON object: the first pass finds
 * __typename alone, and the second, after the rewind, is done by
 * TrackingFragmentImpl_ResponseAdapter. Writing mirrors this by emitting __typename and then the
 * fragment's own fields.
 */
package app.graphql.adapter

import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.Assertions
import apollo.api.CustomScalarAdapters
import apollo.api.json.JsonReader
import apollo.api.json.JsonWriter
import app.graphql.query.PlayerMetadataByAssetIdQuery
import de.ixviren.graphql.schema.fragment.TrackingFragment
import de.ixviren.graphql.schema.fragment.TrackingFragmentImpl_ResponseAdapter

object TrackingFragmentDataAdapter: Adapter<PlayerMetadataByAssetIdQuery.Tracking5> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayerMetadataByAssetIdQuery.Tracking5 {
        var __typename: String? = null

        var trackingFragment: TrackingFragment? = null

        while(true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The fragment adapter reads the same object again from its start
        reader.rewind()
        trackingFragment = TrackingFragmentImpl_ResponseAdapter.TrackingFragment.fromJson(reader, customScalarAdapters)
        // A missing __typename is detected only here, after TrackingFragmentImpl_ResponseAdapter
        // has parsed the object, because the constructor arguments are evaluated at this point.
        return PlayerMetadataByAssetIdQuery.Tracking5(
                __typename ?: Assertions.missingField(reader, "__typename"),
                trackingFragment!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PlayerMetadataByAssetIdQuery.Tracking5) {
        writer.name("__typename")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        TrackingFragmentImpl_ResponseAdapter.TrackingFragment.toJson(writer, customScalarAdapters, value.trackingFragment)
    }

    /**
     * The first pass matches only __typename, so this list holds a single name at index 0.
     */
    private val FIELD_NAMES = listOf("__typename")
}
