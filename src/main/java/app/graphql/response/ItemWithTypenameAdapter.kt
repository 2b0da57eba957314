/*
 * Builds ExtraFragment2.Tracking from a JSON object by reading __typename and then handing the
 * same object to AssetInfoAdapter, whose result is stored as jalveRixFragment. toJson mirrors this
 * by writing __typename and letting AssetInfoAdapter add its fields to the same object.
 */
package app.graphql.response

import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.FieldErrors
import app.json.JsonReader
import app.json.JsonWriter2

object ItemWithTypenameAdapter : Adapter<ExtraFragment2.Tracking> {
   private val RESPONSE_NAMES = listOf("__typename")

   override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ExtraFragment2.Tracking {
      var __typename: String? = null
      while (true) {
         when (reader.selectName(RESPONSE_NAMES)) {
            0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
            else -> break
         }
      }

      // rewind() comes before the fragment adapter so it parses the object the loop has already
      // gone through; the missing-typename check runs only after that parse.
      reader.rewind()
      val jalveRixFragment = AssetInfoAdapter.fromJson(reader, customScalarAdapters)

      if (__typename == null) {
         FieldErrors.missingField(reader, "__typename")
      }
      return ExtraFragment2.Tracking(
         __typename = __typename,
         jalveRixFragment = jalveRixFragment
      )
   }

   override fun toJson(writer: JsonWriter2, customScalarAdapters: CustomScalarAdapters, value: ExtraFragment2.Tracking) {
      writer.name("__typename")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      AssetInfoAdapter.toJson(writer, customScalarAdapters, value.jalveRixFragment)
   }
}
