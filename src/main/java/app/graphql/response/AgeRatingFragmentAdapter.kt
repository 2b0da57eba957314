/*
 * Reads a JSON object into an AgeRating made of its __typename and an age-rating fragment, and
 * writes one back. fromJson takes __typename first, rewinds, then hands the whole object to the
 * fragment adapter; toJson keeps that same order inside one open object, so the fragment's fields
 * follow __typename.
 */
package app.graphql.response

import app.graphql.response.ClipFragment as AgeRatedItem

import apollo.api.Adapter
import apollo.api.CustomScalarAdapters
import apollo.api.StringAdapter
import apollo.api.missingField
import de.ixviren.graphql.schema.fragment.AgeRatingFragmentImpl_ResponseAdapter
import json.JsonReader
import json.JsonWriter

object AgeRatingFragmentAdapter : Adapter<AgeRatedItem.AgeRating> {
  private val RESPONSE_NAMES: List<String> = listOf(
          "__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AgeRatedItem.AgeRating {
    var __typename: String? = null

    while(true) {
      // Any result other than index 0 ends the scan, so only __typename is taken here; for
      // example, with {"__typename":"X", ...} it is set to "X" and the loop stops at the next
      // name.
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // The fragment reads the same object again from its start.
    reader.rewind()
    val ageRatingFragment = AgeRatingFragmentImpl_ResponseAdapter.AgeRatingFragment.fromJson(reader, customScalarAdapters)

    return AgeRatedItem.AgeRating(
      __typename = __typename ?: missingField(reader, "__typename"),
      ageRatingFragment = ageRatingFragment
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: AgeRatedItem.AgeRating) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    AgeRatingFragmentImpl_ResponseAdapter.AgeRatingFragment.toJson(writer, customScalarAdapters, value.ageRatingFragment)
  }
}
