/*
 * Handles a MovieFragment2.Trailer by reading and writing its __typename itself and passing the
 * full object to CatalogItemAdapter, which gives the _extraFragment value. Input is read once for
 * __typename, then rewound and read again by CatalogItemAdapter. Output writes __typename and then
 * the catalog item fields into the object the caller opened.
 */
package app.graphql.response

import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.FieldErrors.missingField
import apollo.api.json.JsonReader
import apollo.api.json.JsonWriter2

public object MovieFragmentAdapter : Adapter<MovieFragment2.Trailer> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "__typename"
  )

  public override
      fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MovieFragment2.Trailer {
    var typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    reader.rewind()
    // CatalogItemAdapter gets the reader after the rewind, so it sees the object from its start
    // and not only what the loop skipped.
    val extraFragment = CatalogItemAdapter.fromJson(reader, customScalarAdapters)
    // An absent __typename is reported here, after CatalogItemAdapter has read the object.
    if (typename == null) {
      missingField(reader, "__typename")
    }
    return MovieFragment2.Trailer(
      __typename = typename,
      _extraFragment = extraFragment
    )
  }

  public override fun toJson(
    writer: JsonWriter2,
    customScalarAdapters: CustomScalarAdapters,
    `value`: MovieFragment2.Trailer,
  ) {
    writer.name("__typename")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    CatalogItemAdapter.toJson(writer, customScalarAdapters, value._extraFragment)
  }
}
