/*
 * Decodes an age rating object of EpisodeListForSeasonQuery that carries both its __typename and
 * the fields of an age rating fragment. fromJson first scans for __typename, rewinds the reader
 * and lets the fragment's own adapter read the same object from its start; toJson writes
 * __typename and then hands the rest to that fragment adapter, all within one object.
 */
package app.graphql.adapter

import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.FieldErrors
import app.graphql.query.EpisodeListForSeasonQuery
import de.ixviren.graphql.schema.fragment.AgeRatingFragmentImpl_ResponseAdapter
import json.JsonReader
import json.JsonWriter2

object AgeRatingFragmentAdapter: Adapter<EpisodeListForSeasonQuery.AgeRating2> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EpisodeListForSeasonQuery.AgeRating2 {
        var typename: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The fragment is read from the same object again, starting over.
        reader.rewind()
        val ageRatingFragment = AgeRatingFragmentImpl_ResponseAdapter.AgeRatingFragment.fromJson(reader, customScalarAdapters)
        // The required __typename is checked only after the fragment has been read, so the
        // fragment adapter still runs over the object when __typename is absent.
        if (typename == null) {
            FieldErrors.missingField(reader, "__typename")
        }

        return EpisodeListForSeasonQuery.AgeRating2(
            __typename = typename,
            ageRatingFragment = ageRatingFragment
        )
    }

    override fun toJson(writer: JsonWriter2, customScalarAdapters: CustomScalarAdapters, value: EpisodeListForSeasonQuery.AgeRating2) {
        writer.name("__typename")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        AgeRatingFragmentImpl_ResponseAdapter.AgeRatingFragment.toJson(writer, customScalarAdapters, value.ageRatingFragment)
    }
}
