/*
 * Converts a TeaserBrand between JSON and objects with the same two-pass read as the other
 * fragment adapters. The first pass picks out __typename and markings, and the second reads the
 * whole object again through BrandFragmentAdapter. Writing puts the two fields first and then lets
 * BrandFragmentAdapter append its own fields to the same object.
 */
package app.graphql.response

import app.adapters.ListScalarAdapter
import apollo.api.Adapter
import apollo.api.CustomScalarAdapters
import apollo.api.StringAdapter
import tb.JsonReader
import tb.JsonWriter
import apollo.api.list
import apollo.api.missingField
import apollo.api.nullable

object MarkingsAdapter : Adapter<TeaserBrand> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "__typename",
    "markings")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TeaserBrand {
    var __typename: String? = null
    var markings: List<String?>? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)

        // The markings list may be absent or null as a whole, and each element in it may also be
        // null.
        1 -> markings = ListScalarAdapter.nullable().list().nullable().fromJson(reader, customScalarAdapters)

        else -> break
      }
    }

    // The fragment is read from the same object, so the reader goes back to its start
    reader.rewind()
    val brandFragment = BrandFragmentAdapter.fromJson(reader, customScalarAdapters)

    // Only __typename is required; missingField is reached when that key never appeared in the
    // object.
    return TeaserBrand(
        __typename = __typename ?: missingField(reader, "__typename"),
        markings = markings,
        brandFragment = brandFragment
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: TeaserBrand
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    writer.name("markings")
    ListScalarAdapter.nullable().list().nullable().toJson(writer, customScalarAdapters, value.markings)
    BrandFragmentAdapter.toJson(writer, customScalarAdapters, value.brandFragment)
  }
}
