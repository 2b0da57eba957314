/*
 * Reads and writes SportsMatchFragment.Image2 by taking __typename from the JSON object and
 * passing the same object, after rewind(), to AssetImageFragmentAdapter. The JSON key __typename
 * maps to the Kotlin property typename here, unlike the sibling adapters that keep __typename;
 * toJson writes that key back before the fragment's fields.
 */
package app.graphql.response

import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.FieldErrors
import app.json.JsonReader
import app.json.JsonWriter2

object TypenameImageAdapter2 : Adapter<SportsMatchFragment.Image2> {
   private val RESPONSE_NAMES = listOf("__typename")

   override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SportsMatchFragment.Image2 {
      var __typename: String? = null
      while (true) {
         // Only index 0 is recognised; every other selectName result ends the loop, leaving
         // __typename null if it never appeared.
         when (reader.selectName(RESPONSE_NAMES)) {
            0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
            else -> break
         }
      }

      reader.rewind()
      val assetImageFragment = AssetImageFragmentAdapter.fromJson(reader, customScalarAdapters)

      if (__typename == null) {
         FieldErrors.missingField(reader, "__typename")
      }
      return SportsMatchFragment.Image2(
         typename = __typename,
         assetImageFragment = assetImageFragment
      )
   }

   override fun toJson(writer: JsonWriter2, customScalarAdapters: CustomScalarAdapters, value: SportsMatchFragment.Image2) {
      writer.name("__typename")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.typename)
      AssetImageFragmentAdapter.toJson(writer, customScalarAdapters, value.assetImageFragment)
   }
}
