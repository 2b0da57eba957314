/*
 * Reads and writes the AgeRating6 shape of PlayerMetadataByAssetIdQuery, which carries only
 * __typename plus an embedded age-rating fragment. fromJson first scans the object for __typename,
 * then rewinds the reader so AgeRatingFragmentImpl_ResponseAdapter can read the same object from
 * its start. toJson writes both parts into one flat object.
 */
package app.graphql.adapter

import app.graphql.query.PlayerMetadataByAssetIdQuery
import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.FieldErrors
import apollo.api.json.JsonReader
import apollo.api.json.JsonWriter
import de.ixviren.graphql.schema.fragment.AgeRatingFragmentImpl_ResponseAdapter

object AgeRatingDataAdapter2 : Adapter<PlayerMetadataByAssetIdQuery.AgeRating6> {
    private val RESPONSE_NAMES = listOf(
        "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayerMetadataByAssetIdQuery.AgeRating6 {
        var typename: String? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Without the rewind, the fragment adapter would start where the typename scan stopped and
        // would miss the fields already passed.
        reader.rewind()
        val ageRatingFragment = AgeRatingFragmentImpl_ResponseAdapter.AgeRatingFragment.fromJson(
            reader,
            customScalarAdapters
        )
        // A missing __typename fails through FieldErrors.missingField, even though the fragment
        // has already been read at this point.
        return PlayerMetadataByAssetIdQuery.AgeRating6(
            __typename = typename ?: FieldErrors.missingField(reader, "__typename"),
            ageRatingFragment = ageRatingFragment
        )
    }

    /**
     * No braces are written here: the fragment's fields follow __typename inside the object the
     * caller has already opened.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PlayerMetadataByAssetIdQuery.AgeRating6) {
        writer.name("__typename")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        AgeRatingFragmentImpl_ResponseAdapter.AgeRatingFragment.toJson(
            writer,
            customScalarAdapters,
            value.ageRatingFragment
        )
    }
}
