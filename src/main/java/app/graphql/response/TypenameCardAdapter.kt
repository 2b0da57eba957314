/*
 * Parses AssetRestrictionFragmentOnAsset.WatchNext from one JSON object in two passes: a loop that
 * picks out __typename, then RegistrationFlagsAdapter over the same object after rewind(), whose
 * result becomes assetRestrictionFragment. toJson writes __typename followed by the fragment's own
 * fields, so both end up flat in one object rather than nested.
 */
package app.graphql.response

import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.FieldErrors
import app.json.JsonReader
import app.json.JsonWriter2

object TypenameCardAdapter : Adapter<AssetRestrictionFragmentOnAsset.WatchNext> {
   private val RESPONSE_NAMES = listOf("__typename")

   override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AssetRestrictionFragmentOnAsset.WatchNext {
      var __typename: String? = null
      while (true) {
         when (reader.selectName(RESPONSE_NAMES)) {
            0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
            else -> break
         }
      }

      reader.rewind()
      val assetRestriction = RegistrationFlagsAdapter.fromJson(reader, customScalarAdapters)

      // This check runs after the fragment parse, so an object lacking __typename is still handed
      // to RegistrationFlagsAdapter first.
      if (__typename == null) {
         FieldErrors.missingField(reader, "__typename")
      }
      return AssetRestrictionFragmentOnAsset.WatchNext(
         __typename = __typename,
         assetRestrictionFragment = assetRestriction
      )
   }

   override fun toJson(writer: JsonWriter2, customScalarAdapters: CustomScalarAdapters, value: AssetRestrictionFragmentOnAsset.WatchNext) {
      writer.name("__typename")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      RegistrationFlagsAdapter.toJson(writer, customScalarAdapters, value.assetRestrictionFragment)
   }
}
