/*
 * Converts the JSON object holding a single compilation field to and from
 * AssetRestrictionFragmentOnAsset.OnCompilationItem1, delegating the nested object to
 * WatchNextAdapter9 wrapped in nullable and obj. fromJson and toJson build that wrapper the same
 * way, so a value read here is written back under the same name with the same adapter chain.
 */
package app.graphql.response

import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import app.json.JsonReader
import app.json.JsonWriter2

object CompilationAdapter : Adapter<AssetRestrictionFragmentOnAsset.OnCompilationItem1> {
   private val RESPONSE_NAMES = listOf("compilation")

   override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AssetRestrictionFragmentOnAsset.OnCompilationItem1 {
      var compilation: AssetRestrictionFragmentOnAsset.Compilation1? = null
      // Reads fields until selectName returns anything other than 0; compilation stays null if the
      // field never appears, and no missing-field error is raised for it.
      while (true) {
         when (reader.selectName(RESPONSE_NAMES)) {
            0 -> compilation = Adapters.nullable(Adapters.obj(WatchNextAdapter9)).fromJson(reader, customScalarAdapters)
            else -> break
         }
      }

      return AssetRestrictionFragmentOnAsset.OnCompilationItem1(
         compilation = compilation
      )
   }

   override fun toJson(writer: JsonWriter2, customScalarAdapters: CustomScalarAdapters, value: AssetRestrictionFragmentOnAsset.OnCompilationItem1) {
      writer.name("compilation")
      Adapters.nullable(Adapters.obj(WatchNextAdapter9)).toJson(writer, customScalarAdapters, value.compilation)
   }
}
