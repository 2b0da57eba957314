/*
 * Adapts the Trailer entry of CompilationItemFragment, pairing its __typename with an
 * ExtraFragment2 that CatalogItemAdapter parses from the same JSON object.
 */
package app.graphql.response

import apollo.api.Adapter
import apollo.api.CustomScalarAdapters
import apollo.api.StringAdapter
import apollo.api.missingField
import app.graphql.response.CompilationItemFragment.Trailer
import tb.JsonReader
import tb.JsonWriter

public object NodeAdapter3 : Adapter<Trailer> {
  private val RESPONSE_KEYS = listOf("__typename")

  /**
   * Reads only __typename first, then re-reads the whole object as an ExtraFragment2.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Trailer {
    var typename: String? = null

    // The loop stops as soon as selectName returns anything but 0. A repeated __typename keeps the
    // last value read.
    while (true) {
      when (reader.selectName(RESPONSE_KEYS)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Resets the reader to the start of this object, so CatalogItemAdapter sees every key from the
    // beginning.
    reader.rewind()
    val extraFragment: ExtraFragment2 = CatalogItemAdapter.fromJson(reader, customScalarAdapters)


    // A missing __typename goes to missingField rather than into the Trailer.
    return Trailer(
      __typename = typename ?: missingField(reader, "__typename"),
      _extraFragment = extraFragment
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: Trailer) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)


    // The ExtraFragment2 fields are flattened into the same object as __typename.
    CatalogItemAdapter.toJson(writer, customScalarAdapters, value._extraFragment)
  }
}
