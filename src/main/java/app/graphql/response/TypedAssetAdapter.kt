/*
 * Converts an ExtraParentOnAssetFragment.WatchNext5 to and from JSON. It combines the __typename
 * string with an assetRestrictionFragment that RegistrationFlagsAdapter reads from the same
 * object. Input goes through two passes, the loop and then RegistrationFlagsAdapter after a
 * rewind. Output has no begin or end of its own, so the surrounding object must already be open.
 */
package app.graphql.response

import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.FieldErrors.missingField
import apollo.api.json.JsonReader
import apollo.api.json.JsonWriter2

public object TypedAssetAdapter : Adapter<ExtraParentOnAssetFragment.WatchNext5> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "__typename"
  )

  public override
      fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ExtraParentOnAssetFragment.WatchNext5 {
    var typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The reader goes back to the start of the object so that RegistrationFlagsAdapter can read
    // all fields, including any passed over while looking for __typename.
    reader.rewind()
    val assetRestrictionFragment = RegistrationFlagsAdapter.fromJson(reader, customScalarAdapters)
    // Because this runs after RegistrationFlagsAdapter, a missing __typename is reported only
    // after the fragment has been read.
    if (typename == null) {
      missingField(reader, "__typename")
    }
    return ExtraParentOnAssetFragment.WatchNext5(
      __typename = typename,
      assetRestrictionFragment = assetRestrictionFragment
    )
  }

  public override fun toJson(
    writer: JsonWriter2,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ExtraParentOnAssetFragment.WatchNext5,
  ) {
    writer.name("__typename")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    RegistrationFlagsAdapter.toJson(writer, customScalarAdapters, value.assetRestrictionFragment)
  }
}
