/*
 * Reads and writes one age-rating entry of a compilation item as JSON. fromJson first scans the
 * object only for __typename, then rewinds so
 * AgeRatingFragmentImpl_ResponseAdapter.AgeRatingFragment parses the same object from its first
 * field. toJson writes __typename and then lets that adapter add its fields to the same object.
 */
package app.graphql.response

import apollo.api.Adapter
import apollo.api.CustomScalarAdapters
import apollo.api.StringAdapter
import tb.JsonReader
import tb.JsonWriter
import apollo.api.missingField
import de.ixviren.graphql.schema.fragment.AgeRatingFragmentImpl_ResponseAdapter

object CompilationItemFragmentAdapter : Adapter<CompilationItemFragment.AgeRating> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CompilationItemFragment.AgeRating  {
        var typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Without the rewind, the fragment adapter would start after the fields that the scan
        // already consumed.
        reader.rewind()
        val ageRatingFragment = AgeRatingFragmentImpl_ResponseAdapter.AgeRatingFragment.fromJson(reader, customScalarAdapters)
        return CompilationItemFragment.AgeRating(typename ?: missingField(reader, "__typename"), ageRatingFragment)
    }

    /**
     * No beginObject or endObject is written here, so the enclosing object must already be open
     * when this runs.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CompilationItemFragment.AgeRating) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        AgeRatingFragmentImpl_ResponseAdapter.AgeRatingFragment.toJson(writer, customScalarAdapters, value.ageRatingFragment)
    }
}
