/*
 * Converts EpisodeFragment.AgeRating to and from JSON by reading __typename itself and delegating
 * the rest of the same object to AgeRatingFragmentImpl_ResponseAdapter.AgeRatingFragment. fromJson
 * loops over names, rewinds, parses the fragment, then reports a missing __typename; toJson writes
 * __typename and lets the fragment adapter append its fields to the same open object.
 */
package app.graphql.response

import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.FieldErrors
import app.json.JsonReader
import app.json.JsonWriter2
import de.ixviren.graphql.schema.fragment.AgeRatingFragmentImpl_ResponseAdapter

object TypenameAgeRatingAdapter : Adapter<EpisodeFragment.AgeRating> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EpisodeFragment.AgeRating {
        var __typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // rewind() must stay before the fragment call so the fragment adapter reads the same
        // object the name loop went through.
        reader.rewind()
        val ageRatingFragment = AgeRatingFragmentImpl_ResponseAdapter.AgeRatingFragment.fromJson(reader, customScalarAdapters)

        if (__typename == null) {
            FieldErrors.missingField(reader, "__typename")
        }
        return EpisodeFragment.AgeRating(
            __typename = __typename,
            ageRatingFragment = ageRatingFragment
        )
    }

    override fun toJson(writer: JsonWriter2, customScalarAdapters: CustomScalarAdapters, value: EpisodeFragment.AgeRating) {
        writer.name("__typename")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        AgeRatingFragmentImpl_ResponseAdapter.AgeRatingFragment.toJson(writer, customScalarAdapters, value.ageRatingFragment)
    }
}
