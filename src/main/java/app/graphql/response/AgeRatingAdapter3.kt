/*
 * Reads and writes a SeriesFragment.AgeRating by taking the __typename field itself and leaving
 * the rest of the same JSON object to the AgeRatingFragment adapter in
 * AgeRatingFragmentImpl_ResponseAdapter. On input the object is read twice: the loop below picks
 * out __typename, then the reader is rewound for the fragment adapter. On output __typename is
 * written first, and the fragment adapter then adds its own fields to that same object.
 */
package app.graphql.response

import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.FieldErrors.missingField
import de.ixviren.graphql.schema.fragment.AgeRatingFragmentImpl_ResponseAdapter
import apollo.api.json.JsonReader
import apollo.api.json.JsonWriter2

public object AgeRatingAdapter3 : Adapter<SeriesFragment.AgeRating> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "__typename"
  )

  public override
      fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SeriesFragment.AgeRating {
    var typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Rewinding lets the fragment adapter start over at the start of the object, including fields
    // the loop went past.
    reader.rewind()
    val ageRatingFragment = AgeRatingFragmentImpl_ResponseAdapter.AgeRatingFragment.fromJson(reader,
        customScalarAdapters)
    // This check runs only after the fragment has been read, so a missing __typename is reported
    // once the whole object has been seen.
    if (typename == null) {
      missingField(reader, "__typename")
    }
    return SeriesFragment.AgeRating(
      __typename = typename,
      ageRatingFragment = ageRatingFragment
    )
  }

  public override fun toJson(
    writer: JsonWriter2,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SeriesFragment.AgeRating,
  ) {
    writer.name("__typename")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    AgeRatingFragmentImpl_ResponseAdapter.AgeRatingFragment.toJson(writer, customScalarAdapters,
        value.ageRatingFragment)
  }
}
