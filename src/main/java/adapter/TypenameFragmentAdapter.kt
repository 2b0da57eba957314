/*
 * Converts a TypenameFragment to and from a JSON object. It combines a __typename string read here
 * with an age-rating fragment that AgeRatingFragmentImpl_ResponseAdapter reads from the same
 * object. Apart from the type it produces, its steps are those of TypenameAgeRatingAdapter.
 */
package adapter

import apollo.api.Adapter
import apollo.api.CustomScalarAdapters
import apollo.api.FieldErrors
import apollo.api.StringAdapter
import de.ixviren.graphql.schema.fragment.AgeRatingFragmentImpl_ResponseAdapter
import json.JsonReader
import json.JsonWriter2

object TypenameFragmentAdapter : Adapter<TypenameFragment> {
    private val RESPONSE_NAMES = listOf(
        "__typename",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TypenameFragment {
        var typename: String? = null
        // Only __typename is taken in this loop. The fragment's fields are left to the adapter
        // called after the rewind.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The fragment is read from the same object again
        reader.rewind()
        val ageRatingFragment = AgeRatingFragmentImpl_ResponseAdapter.AgeRatingFragment.fromJson(reader, customScalarAdapters)

        // The __typename check comes after the fragment has been parsed, so a fragment error is
        // raised first.
        return TypenameFragment(
            typename = typename ?: FieldErrors.missingField(reader, "__typename"),
            ageRatingFragment = ageRatingFragment
        )
    }

    override fun toJson(writer: JsonWriter2, customScalarAdapters: CustomScalarAdapters, value: TypenameFragment) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)

        // The fragment's output is written straight after __typename, into the object the caller
        // opened.
        AgeRatingFragmentImpl_ResponseAdapter.AgeRatingFragment.toJson(writer, customScalarAdapters, value.ageRatingFragment)
    }
}
