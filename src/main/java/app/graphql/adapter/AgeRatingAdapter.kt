/*
 * Reads and writes a MovieAgeRating whose fields come from AgeRatingFragment. fromJson reads the
 * object twice: once to pick out __typename, then again from its start through the fragment
 * adapter. toJson writes __typename and the fragment's fields flat into one object that the caller
 * has opened.
 */
package app.graphql.adapter

import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.Assertions
import apollo.api.CustomScalarAdapters
import apollo.api.json.JsonReader
import apollo.api.json.JsonWriter
import app.graphql.query.SingleBlockQuery.MovieAgeRating
import de.ixviren.graphql.schema.fragment.AgeRatingFragment
import de.ixviren.graphql.schema.fragment.AgeRatingFragmentImpl_ResponseAdapter

object AgeRatingAdapter : Adapter<MovieAgeRating> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MovieAgeRating {
    var __typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // The first pass has consumed the fields, so the reader goes back to the object's start. This
    // works only on a reader that can rewind, and AssetAdapter2 wraps this adapter with buffering
    // turned on for that reason.
    reader.rewind()
    val ageRatingFragment: AgeRatingFragment = AgeRatingFragmentImpl_ResponseAdapter.AgeRatingFragment.fromJson(
      reader = reader,
      customScalarAdapters = customScalarAdapters
    )
    return MovieAgeRating(
      __typename = __typename ?: Assertions.missingField(reader, "__typename"),
      ageRatingFragment = ageRatingFragment
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: MovieAgeRating,
  ) {
    writer.name("__typename")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    AgeRatingFragmentImpl_ResponseAdapter.AgeRatingFragment.toJson(
      writer = writer,
      customScalarAdapters = customScalarAdapters,
      value = value.ageRatingFragment
    )
  }
}
