/*
 * Converts a series fragment's brand entry between JSON and SeriesFragment.Brand. The first pass
 * keeps only __typename. The reader is then rewound so BrandAdapter parses the same object, and
 * toJson writes __typename before BrandAdapter's fields.
 */
package app.graphql.response

import apollo.api.Adapter
import apollo.api.CustomScalarAdapters
import apollo.api.StringAdapter
import tb.JsonReader
import tb.JsonWriter
import apollo.api.missingField

object SportsMatchFragmentAdapter : Adapter<SeriesFragment.Brand> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SeriesFragment.Brand {
        var typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // BrandAdapter needs the object from its first field, which the first pass has already
        // moved past.
        reader.rewind()
        val brandFragment = BrandAdapter.fromJson(reader, customScalarAdapters)
        // If no __typename was seen, missingField is called rather than building Brand with null.
        return SeriesFragment.Brand(typename ?: missingField(reader, "__typename"), brandFragment)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SeriesFragment.Brand) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        BrandAdapter.toJson(writer, customScalarAdapters, value.brandFragment)
    }
}
