/*
 * Converts AgeRatingFragment values to and from JSON one field at a time. fromJson keeps reading
 * names until selectName returns anything other than 0 to 3. It stores each field in a local
 * variable and then builds the data class from them. toJson writes the same four names in the same
 * order. Every field goes through a nullable adapter, so a field that is missing or null ends up
 * as null.
 */
package de.renmezo.pluggable.graphql.fragments.fragment

import hh0.EpgNowViewModel
import ih0.RatingSystemAdapter
import java.io.IOException
import o9.Adapter
import o9.CustomScalarAdapters
import o9.NullableIntAdapter
import o9.NullableStringAdapter
import o9.list
import o9.nullable
import s9.JsonReader
import s9.JsonWriter

object AgeRatingFragmentImpl_ResponseAdapter {
  object AgeRatingFragment : Adapter<de.renmezo.pluggable.graphql.fragments.fragment.AgeRatingFragment> {
    /**
     * The order of this list matters, because the when branches in fromJson use these positions:
     * for example, "minAge" sits at index 1, so it goes to NullableIntAdapter.
     */
    val RESPONSE_NAMES: List<String> = listOf(
    "description", 
    "minAge", 
    "ratingSystem", 
    "descriptorsText"
    )

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.renmezo.pluggable.graphql.fragments.fragment.AgeRatingFragment {
      // These stay null if the reader never reaches the matching name.
      var description: String? = null
      var minAge: Int? = null
      var ratingSystem: EpgNowViewModel? = null
      var descriptorsText: List<String?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> minAge = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> ratingSystem = RatingSystemAdapter.nullable().fromJson(reader, customScalarAdapters)
          // This is a nullable list whose elements may also be null, for example ["x", null].
          3 -> descriptorsText = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return de.renmezo.pluggable.graphql.fragments.fragment.AgeRatingFragment(
        description = description,
        minAge = minAge,
        ratingSystem = ratingSystem,
        descriptorsText = descriptorsText
      )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: de.renmezo.pluggable.graphql.fragments.fragment.AgeRatingFragment) {
      // Only name and value pairs are written here; this method does not open or close an object.
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("minAge")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.minAge)
      writer.name("ratingSystem")
      RatingSystemAdapter.nullable().toJson(writer, customScalarAdapters, value.ratingSystem)
      writer.name("descriptorsText")
      NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.descriptorsText)
    }
  }
}
