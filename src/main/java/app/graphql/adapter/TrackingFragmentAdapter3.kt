/*
 * Converts the Tracking selection of PlayerPlaylistMetadataByPlaylistIdQuery, which holds
 * __typename plus the TrackingFragment fields. fromJson takes out __typename, rewinds, and hands
 * the same object to the shared TrackingFragment adapter. toJson writes __typename and then lets
 * that adapter add its fields to the same open object.
 */
package app.graphql.adapter

import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.FieldErrors
import app.graphql.query.PlaybackController as PlayerPlaylistMetadataByPlaylistIdQuery
import de.ixviren.graphql.schema.fragment.TrackingFragmentImpl_ResponseAdapter
import json.JsonReader
import json.JsonWriter2

object TrackingFragmentAdapter3 : Adapter<PlayerPlaylistMetadataByPlaylistIdQuery.Tracking> {

    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(
        reader: JsonReader, 
        customScalarAdapters: CustomScalarAdapters
    ): PlayerPlaylistMetadataByPlaylistIdQuery.Tracking {
        var typename: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = Adapters.RequiredStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Without this rewind, the fragment adapter would start where the typename loop stopped
        // instead of at the object's first field.
        reader.rewind()
        val trackingFragment = TrackingFragmentImpl_ResponseAdapter.TrackingFragment.fromJson(reader, customScalarAdapters) 

        // __typename is required even though the fragment was already parsed; if it is absent, the
        // field name goes to FieldErrors.missingField.
        return PlayerPlaylistMetadataByPlaylistIdQuery.Tracking(
            __typename = typename ?: FieldErrors.missingField(reader, "__typename"),
            trackingFragment = trackingFragment
        )
    }

    override fun toJson(
        writer: JsonWriter2, 
        customScalarAdapters: CustomScalarAdapters, 
        value: PlayerPlaylistMetadataByPlaylistIdQuery.Tracking
    ) {
        writer.name("__typename")
        Adapters.RequiredStringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        TrackingFragmentImpl_ResponseAdapter.TrackingFragment.toJson(writer, customScalarAdapters, value.trackingFragment)
    }
}
