/*
 * Decodes and encodes the tracking object of the player metadata query. fromJson reads __typename,
 * rewinds, and always parses a TrackingFragment from the same object. toJson writes __typename
 * followed by the fragment's fields into one object.
 */
package app.graphql.adapter

import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.json.JsonReader
import apollo.api.json.JsonWriter
import apollo.api.missingField
import app.graphql.query.PlayerMetadataByAssetIdQuery.Tracking3
import de.ixviren.graphql.schema.fragment.TrackingFragment
import de.ixviren.graphql.schema.fragment.TrackingFragmentImpl_ResponseAdapter

object TrackingAdapter6 : Adapter<Tracking3> {
	private val RESPONSE_NAMES = listOf("__typename")

	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Tracking3 {
		var __typename: String? = null
		var trackingFragment: TrackingFragment? = null

		while (true) {
			when (reader.selectName(RESPONSE_NAMES)) {
				0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
				else -> break
			}
		}

		// Rewinding lets the fragment adapter read the object from its first field, including
		// fields the name loop skipped.
		reader.rewind()
		trackingFragment = TrackingFragmentImpl_ResponseAdapter.TrackingFragment.fromJson(reader,
			customScalarAdapters)
		// A missing __typename is reported only after the fragment has been parsed.
		if (__typename == null) {
			missingField(reader, "__typename")
		}
		return Tracking3(
			__typename = __typename,
			trackingFragment = trackingFragment
		)
	}

	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Tracking3) {
		writer.name("__typename")
		Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
		TrackingFragmentImpl_ResponseAdapter.TrackingFragment.toJson(writer, customScalarAdapters,
			value.trackingFragment)
	}
}
