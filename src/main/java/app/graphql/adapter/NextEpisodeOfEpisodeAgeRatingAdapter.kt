/*
 * Maps the AgeRating object of GetNextEpisodeOfEpisodeQuery to and from JSON, keeping __typename
 * alongside an AgeRatingFragment that is read from and written into the same object.
 */
package app.graphql.adapter

import app.graphql.query.GetNextEpisodeOfEpisodeQuery
import apollo.api.Adapter
import apollo.api.CustomScalarAdapters
import apollo.api.StringAdapter
import apollo.api.json.JsonReader
import apollo.api.json.JsonWriter
import apollo.api.missingField
import de.ixviren.graphql.schema.fragment.AgeRatingFragmentImpl_ResponseAdapter

object NextEpisodeOfEpisodeAgeRatingAdapter : Adapter<GetNextEpisodeOfEpisodeQuery.AgeRating> {
    private val RESPONSE_NAMES = listOf(
        "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetNextEpisodeOfEpisodeQuery.AgeRating {
        var __typename: String? = null
        while (true) {
            // Only __typename is selected here; the first unlisted key or the end of the object
            // ends the scan.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Rewinding lets the fragment adapter parse the whole object again from its first key,
        // including fields the loop above did not take.
        reader.rewind()
        val ageRatingFragment = AgeRatingFragmentImpl_ResponseAdapter.AgeRatingFragment.fromJson(reader, customScalarAdapters)
        // An absent __typename goes to missingField rather than becoming null.
        return GetNextEpisodeOfEpisodeQuery.AgeRating(
            __typename = __typename ?: missingField(reader, "__typename"),
            ageRatingFragment = ageRatingFragment
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetNextEpisodeOfEpisodeQuery.AgeRating) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // The fragment's fields follow __typename flat in the same object.
        AgeRatingFragmentImpl_ResponseAdapter.AgeRatingFragment.toJson(writer, customScalarAdapters, value.ageRatingFragment)
    }
}
