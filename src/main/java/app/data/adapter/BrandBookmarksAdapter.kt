/*
 * Converts the SetFavoriteChannelsMutation result between JSON and its data class. Its single
 * field, setBrandBookmarks, is a nullable list of nullable strings.
 */
package app.data.adapter

import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import app.lorberio.SetFavoriteChannelsMutation
import apollo.api.json.JsonReader
import apollo.api.json.JsonWriter

object BrandBookmarksAdapter : Adapter<SetFavoriteChannelsMutation.Data> {
    private val FIELD_NAMES = listOf("setBrandBookmarks")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetFavoriteChannelsMutation.Data {
      var setBrandBookmarks: List<String?>? = null
      while (true) {
        when (reader.selectName(FIELD_NAMES)) {
          // Nulls are allowed at two levels: the whole list may be null, and so may each entry. So
          // ["a", null] reads as a two-element list with a null second item, and a missing key
          // leaves the list null.
          0 -> setBrandBookmarks = Adapters.nullable(Adapters.list(Adapters.NullableStringAdapter)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SetFavoriteChannelsMutation.Data(
          setBrandBookmarks = setBrandBookmarks
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SetFavoriteChannelsMutation.Data,
    ) {
      writer.name("setBrandBookmarks")
      Adapters.nullable(Adapters.list(Adapters.NullableStringAdapter)).toJson(writer, customScalarAdapters, value.setBrandBookmarks)
    }
}
