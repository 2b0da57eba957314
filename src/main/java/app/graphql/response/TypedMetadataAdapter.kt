/*
 * Turns JSON into an ExtraParentOnAssetFragment.WatchNext and back, with the same steps as the
 * WatchNext5 adapter: __typename is read first, then the reader is rewound and
 * RegistrationFlagsAdapter parses the assetRestrictionFragment from the same object. A missing
 * __typename goes to missingField. Writing puts __typename and the fragment fields into one object
 * that the caller has opened.
 */
package app.graphql.response

import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.FieldErrors.missingField
import apollo.api.json.JsonReader
import apollo.api.json.JsonWriter2

public object TypedMetadataAdapter : Adapter<ExtraParentOnAssetFragment.WatchNext> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "__typename"
  )

  public override
      fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ExtraParentOnAssetFragment.WatchNext {
    var typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The second pass needs the object's fields from the beginning, so the reader is moved back
    // before RegistrationFlagsAdapter runs.
    reader.rewind()
    val assetRestrictionFragment = RegistrationFlagsAdapter.fromJson(reader, customScalarAdapters)
    if (typename == null) {
      missingField(reader, "__typename")
    }
    return ExtraParentOnAssetFragment.WatchNext(
      __typename = typename,
      assetRestrictionFragment = assetRestrictionFragment
    )
  }

  public override fun toJson(
    writer: JsonWriter2,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ExtraParentOnAssetFragment.WatchNext,
  ) {
    writer.name("__typename")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // The fragment fields are written after __typename in the same object, matching the order
    // fromJson reads them.
    RegistrationFlagsAdapter.toJson(writer, customScalarAdapters, value.assetRestrictionFragment)
  }
}
