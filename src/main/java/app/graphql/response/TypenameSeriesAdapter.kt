/*
 * Maps ExtraFragment2.Video to and from JSON: the adapter itself handles __typename, and
 * VideoStreamAdapter parses and writes the remaining fields of the same object into
 * _videoFragment. In fromJson the order is name loop, rewind(), fragment parse, missing-field
 * check; toJson writes __typename first and then the fragment's fields without opening a nested
 * object.
 */
package app.graphql.response

import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.FieldErrors
import app.json.JsonReader
import app.json.JsonWriter2

object TypenameSeriesAdapter : Adapter<ExtraFragment2.Video> {
   private val RESPONSE_NAMES = listOf("__typename")

   override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ExtraFragment2.Video {
      var __typename: String? = null
      while (true) {
         when (reader.selectName(RESPONSE_NAMES)) {
            0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
            else -> break
         }
      }

      // rewind() sits between the loop and VideoStreamAdapter so both read from this one object.
      reader.rewind()
      val videoFragment = VideoStreamAdapter.fromJson(reader, customScalarAdapters)

      if (__typename == null) {
         FieldErrors.missingField(reader, "__typename")
      }
      return ExtraFragment2.Video(
         __typename = __typename,
         _videoFragment = videoFragment
      )
   }

   override fun toJson(writer: JsonWriter2, customScalarAdapters: CustomScalarAdapters, value: ExtraFragment2.Video) {
      writer.name("__typename")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      VideoStreamAdapter.toJson(writer, customScalarAdapters, value._videoFragment)
   }
}
