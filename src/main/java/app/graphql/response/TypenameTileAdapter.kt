/*
 * Converts ClipFragment.Image to and from JSON by pairing the __typename string with an asset
 * image fragment parsed from the same object by AssetImageFragmentAdapter. fromJson reads names,
 * rewinds the reader, parses the fragment and then reports a missing __typename; toJson writes
 * __typename followed by the fragment adapter's fields into the already open object.
 */
package app.graphql.response

import app.graphql.response.SportsMatchFragment.Image2

import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.FieldErrors
import app.json.JsonReader
import app.json.JsonWriter2

object TypenameTileAdapter : Adapter<ClipFragment.Image> {
   private val RESPONSE_NAMES = listOf("__typename")

   override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ClipFragment.Image {
      var __typename: String? = null
      while (true) {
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
      return ClipFragment.Image(
         __typename = __typename,
         _assetImageFragment = assetImageFragment
      )
   }

   override fun toJson(writer: JsonWriter2, customScalarAdapters: CustomScalarAdapters, value: ClipFragment.Image) {
      writer.name("__typename")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are written flat after __typename, mirroring how fromJson read them
      // from one object.
      AssetImageFragmentAdapter.toJson(writer, customScalarAdapters, value._assetImageFragment)
   }
}
