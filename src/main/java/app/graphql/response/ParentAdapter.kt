/*
 * Reads and writes ExtraParentOnAssetFragment, whose only field, parent, is a nullable object
 * parsed by ContentUnionAdapter. Both directions wrap that adapter as
 * nullable(obj(ContentUnionAdapter, true)), so the flag must be changed in both places together.
 */
package app.graphql.response

import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import app.json.JsonReader
import app.json.JsonWriter2

object ParentAdapter : Adapter<ExtraParentOnAssetFragment> {
   private val RESPONSE_NAMES = listOf("parent")

   override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ExtraParentOnAssetFragment {
      var parent: ExtraParentOnAssetFragment.Parent? = null
      // parent remains null when the field is absent; selectName results other than 0 end the
      // loop.
      while (true) {
         when (reader.selectName(RESPONSE_NAMES)) {
            0 -> parent = Adapters.nullable(Adapters.obj(ContentUnionAdapter, true)).fromJson(reader, customScalarAdapters)
            else -> break
         }
      }

      return ExtraParentOnAssetFragment(
         parent = parent
      )
   }

   override fun toJson(writer: JsonWriter2, customScalarAdapters: CustomScalarAdapters, value: ExtraParentOnAssetFragment) {
      writer.name("parent")
      Adapters.nullable(Adapters.obj(ContentUnionAdapter, true)).toJson(writer, customScalarAdapters, value.parent)
   }
}
