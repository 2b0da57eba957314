/*
 * Converts the age rating of a series trailers-and-clips response between JSON and the query's
 * AgeRating class. It reads __typename, rewinds, and delegates the remaining content to the
 * AgeRatingFragment adapter. Writing reverses this by emitting __typename and then the fragment's
 * fields.
 */
package app.graphql.adapter

import app.graphql.query.GetSeriesTrailersAndClipsQuery.AgeRating as AgeRating2

import app.graphql.query.GetSeriesTrailersAndClipsQuery.AgeRating
import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.Assertions
import apollo.api.CustomScalarAdapters
import de.ixviren.graphql.schema.fragment.AgeRatingFragmentImpl_ResponseAdapter
import json.JsonReader
import json.JsonWriter

/**
 * Here AgeRating2 is the local import alias for GetSeriesTrailersAndClipsQuery.AgeRating, not the
 * PlaybackController type of the same simple name used by FragmentAgeRatingAdapter.
 */
object AgeRatingWrapperAdapter : Adapter<AgeRating2> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): AgeRating2 {
        var _typename: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Rewinds so the fragment adapter starts again at the object's first name instead of where
        // the __typename scan stopped.
        reader.rewind()
        val ageRatingFragment = AgeRatingFragmentImpl_ResponseAdapter.AgeRatingFragment.fromJson(reader, customScalarAdapters)

        // The elvis check comes after the fragment parse, so Assertions.missingField is reached
        // for an absent __typename only once the fragment has been read successfully.
        return AgeRating2(
            _typename ?: Assertions.missingField(reader, "__typename"),
            ageRatingFragment,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: AgeRating2,
    ) {
        writer.name("__typename")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        AgeRatingFragmentImpl_ResponseAdapter.AgeRatingFragment.toJson(writer, customScalarAdapters, value.ageRatingFragment)
    }

    private val RESPONSE_NAMES =
        listOf(
            "__typename",
        )
}
