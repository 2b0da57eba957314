/*
 * Turns JSON into an ExtraFragment2.Brand2 and back again by pairing its __typename with a brand
 * fragment that BrandAdapter reads from the same object. The loop stops at the first selectName
 * result other than 0. The reader is then rewound so BrandAdapter can read the object's fields.
 */
package app.graphql.response

import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.FieldErrors.missingField
import apollo.api.json.JsonReader
import apollo.api.json.JsonWriter2

public object ExtraFragmentAdapter : Adapter<ExtraFragment2.Brand2> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "__typename"
  )

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ExtraFragment2.Brand2 {
    var typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    reader.rewind()
    val brandFragment = BrandAdapter.fromJson(reader, customScalarAdapters)
    // The fragment is read before this check, so a missing __typename is reported only after
    // BrandAdapter has finished.
    if (typename == null) {
      missingField(reader, "__typename")
    }
    return ExtraFragment2.Brand2(
      __typename = typename,
      brandFragment = brandFragment
    )
  }

  public override fun toJson(
    writer: JsonWriter2,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ExtraFragment2.Brand2,
  ) {
    writer.name("__typename")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // Both the __typename field and the brand fields go into a single object.
    BrandAdapter.toJson(writer, customScalarAdapters, value.brandFragment)
  }
}
