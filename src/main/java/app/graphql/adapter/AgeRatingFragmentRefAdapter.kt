/*
 * Reads the compilation query's age rating in two passes: first a scan for __typename, then a
 * rewind and a full read by the fragment's own adapter. toJson writes __typename and then the
 * fragment's fields.
 */
package app.graphql.adapter

import app.graphql.query.GetCompilationByIdQuery.AgeRating2
import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.FieldErrors
import apollo.api.json.JsonReader
import apollo.api.json.JsonWriter
import de.ixviren.graphql.schema.fragment.AgeRatingFragmentImpl_ResponseAdapter

/**
 * The age rating of GetCompilationByIdQuery: __typename and the AgeRatingFragment read from the
 * same object.
 */
object AgeRatingFragmentRefAdapter : Adapter<AgeRating2> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AgeRating2 {
    var typename: String? = null
    // Only index 0 is __typename; any other value ends the scan.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    if (typename == null) {
      FieldErrors.missingField(reader, "__typename")
    }
    // Rewinds so that the fragment adapter reads the object from its start, not from where the
    // scan stopped.
    reader.rewind()
    val ageRatingFragment = AgeRatingFragmentImpl_ResponseAdapter.AgeRatingFragment.fromJson(reader, customScalarAdapters)
    return AgeRating2(__typename = typename, ageRatingFragment = ageRatingFragment)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AgeRating2) {
    writer.name("__typename")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // The fragment's fields follow __typename in the same object, under no name of their own.
    AgeRatingFragmentImpl_ResponseAdapter.AgeRatingFragment.toJson(writer, customScalarAdapters, value.ageRatingFragment)
  }
}
