/*
 * Converts the age-rating fragment to and from JSON, one field at a time. fromJson fills five
 * local slots from whichever names the reader matches and then builds the data class. toJson
 * writes the same five names in a fixed order. Neither method opens or closes the JSON object, so
 * the caller must already be inside it.
 */
package de.ixviren.graphql.schema.fragment

import adapters.AgeRatingSystem_ResponseAdapter
import adapters.AgeRatingType_ResponseAdapter
import app.graphql.AgeRatingSystem
import app.graphql.AgeRating2 as AgeRatingType
import java.io.IOException
import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import tb.JsonReader
import tb.JsonWriter

object AgeRatingFragmentImpl_ResponseAdapter {
  object AgeRatingFragment : Adapter<de.ixviren.graphql.schema.fragment.AgeRatingFragment> {
    /**
     * The list order sets the indices matched in fromJson: description is 0 and type is 4, so
     * reordering this list means renumbering the when branches.
     */
    val RESPONSE_NAMES: List<String> = listOf("description", "minAge", "ratingSystem",
        "descriptorsText", "type")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.ixviren.graphql.schema.fragment.AgeRatingFragment {
      // Every slot starts as null, so a field missing from the response stays null in the result.
      var description: String? = null
      var minAge: Int? = null
      var ratingSystem: AgeRatingSystem? = null
      var descriptorsText: List<String?>? = null
      var type: AgeRatingType? = null

      while (true) {
        // Any index outside 0 to 4 ends the loop; if a name appears twice, the later value
        // overwrites the earlier one.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> description = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> minAge = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> ratingSystem = Adapters.nullable(AgeRatingSystem_ResponseAdapter).fromJson(reader, customScalarAdapters)
          // The outer nullable allows the whole list to be null, and NullableStringAdapter allows
          // each element to be null, for example ["PG", null].
          3 -> descriptorsText = Adapters.nullable(Adapters.list(Adapters.NullableStringAdapter)).fromJson(reader, customScalarAdapters)
          4 -> type = Adapters.nullable(AgeRatingType_ResponseAdapter).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // No field is required, so even an empty object yields an instance with all five values
      // null.
      return de.ixviren.graphql.schema.fragment.AgeRatingFragment(
        description = description,
        minAge = minAge,
        ratingSystem = ratingSystem,
        descriptorsText = descriptorsText,
        type = type
      )
    }

    @Throws(IOException::class)
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.ixviren.graphql.schema.fragment.AgeRatingFragment
    ) {
      // Every name is written even when its value is null; null values go through the nullable
      // adapters instead of being skipped.
      writer.name("description")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("minAge")
      Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters,
          value.minAge)
      writer.name("ratingSystem")
      Adapters.nullable(
        AgeRatingSystem_ResponseAdapter).toJson(writer, customScalarAdapters,
          value.ratingSystem)
      writer.name("descriptorsText")
      Adapters.nullable(
        Adapters.list(Adapters.NullableStringAdapter)).toJson(writer,
          customScalarAdapters, value.descriptorsText)
      writer.name("type")
      Adapters.nullable(AgeRatingType_ResponseAdapter).toJson(writer, customScalarAdapters,
          value.type)
    }
  }
}
