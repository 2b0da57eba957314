/*
 * Reads and writes AssetRestrictionFragmentOnAsset.OnCompilation, whose single optional watchNext
 * field is parsed by RegistrationFlagsWrapperAdapter inside nullable(obj(..., true)). fromJson and
 * toJson build the wrapper identically, so a value read here is written back with the same adapter
 * chain.
 */
package app.graphql.response

import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import app.json.JsonReader
import app.json.JsonWriter2

object WatchNextAdapter11 : Adapter<AssetRestrictionFragmentOnAsset.OnCompilation> {
   private val RESPONSE_NAMES = listOf("watchNext")

   override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AssetRestrictionFragmentOnAsset.OnCompilation {
      var watchNext: AssetRestrictionFragmentOnAsset.WatchNext3? = null
      // watchNext stays null if the key never appears; the loop ends on the first selectName
      // result other than 0.
      while (true) {
         when (reader.selectName(RESPONSE_NAMES)) {
            0 -> watchNext = Adapters.nullable(Adapters.obj(RegistrationFlagsWrapperAdapter, true)).fromJson(reader, customScalarAdapters)
            else -> break
         }
      }

      return AssetRestrictionFragmentOnAsset.OnCompilation(
         watchNext = watchNext
      )
   }

   override fun toJson(writer: JsonWriter2, customScalarAdapters: CustomScalarAdapters, value: AssetRestrictionFragmentOnAsset.OnCompilation) {
      writer.name("watchNext")
      Adapters.nullable(Adapters.obj(RegistrationFlagsWrapperAdapter, true)).toJson(writer, customScalarAdapters, value.watchNext)
   }
}
