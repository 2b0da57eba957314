/*
 * Converts the age-rating object of the next-episode player query between JSON and AgeRating2 by
 * joining a __typename read with a full AgeRatingFragment read of the same object. fromJson scans
 * once for __typename, rewinds, and then hands the whole object to the fragment adapter. toJson
 * writes __typename first and then lets the fragment adapter add its own fields to the same open
 * object.
 */
package app.graphql.adapter

import app.graphql.query.GetNextEpisodeNewPlayerQuery.AgeRating as AgeRating2

import app.graphql.query.GetNextEpisodeNewPlayerQuery.AgeRating
import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.FieldErrors
import apollo.api.json.JsonReader
import apollo.api.json.JsonWriter
import de.ixviren.graphql.schema.fragment.AgeRatingFragment
import de.ixviren.graphql.schema.fragment.AgeRatingFragmentImpl_ResponseAdapter

object AgeRatingAdapter4 : Adapter<AgeRating2> {
  private val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AgeRating2 {
    var typename: String? = null
    var ageRatingFragment: AgeRatingFragment? = null
    while (true) {
      // Only index 0 is handled here. Any other selectName result ends the scan, so the fragment's
      // fields are left for the fragment adapter to consume after the rewind.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragment reads the same object again from its start
    reader.rewind()
    ageRatingFragment = AgeRatingFragmentImpl_ResponseAdapter.AgeRatingFragment.fromJson(reader, customScalarAdapters)
    // The check runs after the fragment read, so an absent __typename is passed to
    // FieldErrors.missingField only once the fragment has been parsed.
    if (typename == null) {
      FieldErrors.missingField(reader, "__typename")
    }
    return AgeRating2(
    
      __typename = typename,
      ageRatingFragment = ageRatingFragment
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AgeRating2,
  ) {
    writer.name("__typename")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    AgeRatingFragmentImpl_ResponseAdapter.AgeRatingFragment.toJson(writer, customScalarAdapters, value.ageRatingFragment)
  }
}
