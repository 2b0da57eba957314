/*
 * Converts OnSportsMatch of ExtraParentOnAssetFragment between JSON and objects. Its single
 * optional watchNext object is read and written through TypenameWrappedAdapter, wrapped both for a
 * nested object and for null.
 */
package app.graphql.response

import app.graphql.response.ExtraParentOnAssetFragment.OnSportsMatch
import app.graphql.response.ExtraParentOnAssetFragment.WatchNext3

import apollo.api.Adapter
import apollo.api.CustomScalarAdapters
import tb.JsonReader
import tb.JsonWriter
import apollo.api.nullable
import apollo.api.obj

object WatchNextDataAdapter : Adapter<OnSportsMatch> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "watchNext"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnSportsMatch {
    var watchNext: WatchNext3? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> watchNext = TypenameWrappedAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)

        else -> break
      }
    }

    // watchNext is null both when the key is missing and when its value is JSON null, and the
    // result does not tell these two cases apart.
    return OnSportsMatch(
        watchNext = watchNext
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: OnSportsMatch
  ) {
    // The key is always written, so a value that was read from a missing key comes back out as an
    // explicit null.
    writer.name("watchNext")
    TypenameWrappedAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.watchNext)
  }
}
