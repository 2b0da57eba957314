/*
 * Converts a JSON object into Branding.TypedRating and back, where that one object holds
 * __typename together with the fields that AgeRatingFragmentImpl_ResponseAdapter.AgeRatingFragment
 * handles. fromJson makes two passes over the same object: it first collects __typename, then
 * rewinds so the fragment adapter can parse the object again from its start.
 */
package adapter

import de.ixviren.graphql.schema.fragment.AgeRatingFragmentImpl_ResponseAdapter
import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.Assertions
import apollo.api.CustomScalarAdapters
import tb.JsonReader
import tb.JsonWriter

object AgeRatingTypedAdapter : Adapter<Branding.TypedRating> {
    private val RESPONSE_NAMES = listOf(
        "__typename",
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): Branding.TypedRating {
        var typename: String? = null

        // Only __typename is matched here; any other result from selectName ends the loop, which
        // leaves the remaining fields to the fragment's pass.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The fragment reads its fields from the start of the same object.
        reader.rewind()
        val typenameAgeRatingFragment = AgeRatingFragmentImpl_ResponseAdapter.AgeRatingFragment.fromJson(reader, customScalarAdapters)

        return Branding.TypedRating(
            typename = typename ?: Assertions.missingField(reader, "__typename"),
            fragment = typenameAgeRatingFragment,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Branding.TypedRating,
    ) {
        // No object is opened here, so __typename and the fragment's fields are written as
        // siblings in one object, which matches how fromJson reads them.
        writer.name("__typename")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        AgeRatingFragmentImpl_ResponseAdapter.AgeRatingFragment.toJson(
            writer,
            customScalarAdapters,
            value.fragment,
        )
    }
}
