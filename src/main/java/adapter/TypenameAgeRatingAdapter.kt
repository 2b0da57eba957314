/*
 * Converts a TypenameAgeRating, which pairs a __typename string with an age-rating fragment, to
 * and from one JSON object. fromJson reads the object twice: its own loop takes __typename, then
 * after the rewind the fragment adapter parses the same object. toJson writes __typename and then
 * hands the same writer to the fragment adapter.
 */
package adapter

import apollo.api.Adapter
import apollo.api.CustomScalarAdapters
import apollo.api.FieldErrors
import apollo.api.StringAdapter
import de.ixviren.graphql.schema.fragment.AgeRatingFragmentImpl_ResponseAdapter
import json.JsonReader
import json.JsonWriter2

object TypenameAgeRatingAdapter : Adapter<TypenameAgeRating> {
    private val RESPONSE_NAMES = listOf(
        "__typename",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TypenameAgeRating {
        var typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The fragment is read from the same object again
        reader.rewind()
        // The missing-__typename check runs only after this call, so a fragment parse error
        // surfaces before a missing-typename error.
        val ageRatingFragment = AgeRatingFragmentImpl_ResponseAdapter.AgeRatingFragment.fromJson(reader, customScalarAdapters)

        return TypenameAgeRating(
            typename = typename ?: FieldErrors.missingField(reader, "__typename"),
            ageRatingFragment = ageRatingFragment
        )
    }

    override fun toJson(writer: JsonWriter2, customScalarAdapters: CustomScalarAdapters, value: TypenameAgeRating) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)

        // No name is written before this call, so the fragment's output follows __typename
        // directly in the caller's object.
        AgeRatingFragmentImpl_ResponseAdapter.AgeRatingFragment.toJson(writer, customScalarAdapters, value.ageRatingFragment)
    }
}
