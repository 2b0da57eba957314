/*
 * Reads and writes Branding.Typed as one JSON object that holds __typename alongside the fields of
 * AgeRatingFragmentImpl_ResponseAdapter.AgeRatingFragment. fromJson first scans only for
 * __typename, then rewinds and lets the fragment adapter parse the whole object again; toJson
 * writes __typename followed by the fragment's own fields, without nesting.
 */
package adapter

import de.ixviren.graphql.schema.fragment.AgeRatingFragmentImpl_ResponseAdapter
import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.Assertions
import apollo.api.CustomScalarAdapters
import tb.JsonReader
import tb.JsonWriter

object TypenameAgeRatingAdapter2 : Adapter<Branding.Typed> {
    private val RESPONSE_NAMES = listOf(
        "__typename",
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): Branding.Typed {
        var typename: String? = null

        // Any name other than __typename ends this scan, so the remaining fields are read only by
        // the fragment adapter after the rewind.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The fragment reads its fields from the start of the same object.
        reader.rewind()
        val typenameAgeRatingFragment =
            AgeRatingFragmentImpl_ResponseAdapter.AgeRatingFragment.fromJson(
                reader,
                customScalarAdapters,
            )

        // __typename is checked only after the fragment has been parsed, so an object that lacks
        // it still goes through the fragment pass first.
        return Branding.Typed(
            typename = typename ?: Assertions.missingField(reader, "__typename"),
            fragment = typenameAgeRatingFragment,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Branding.Typed,
    ) {
        writer.name("__typename")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        AgeRatingFragmentImpl_ResponseAdapter.AgeRatingFragment.toJson(
            writer,
            customScalarAdapters,
            value.fragment,
        )
    }
}
