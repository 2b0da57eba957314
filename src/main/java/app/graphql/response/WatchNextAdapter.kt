/*
 * Converts OnMovie1 of AssetRestrictionFragmentOnAsset between JSON and objects. Its single
 * optional watchNext object is read and written through ShowItemAdapter.
 */
package app.graphql.response

import app.graphql.response.AssetRestrictionFragmentOnAsset.WatchNext8
import app.graphql.response.AssetRestrictionFragmentOnAsset.OnMovie1

import apollo.api.Adapter
import apollo.api.CustomScalarAdapters
import tb.JsonReader
import tb.JsonWriter
import apollo.api.nullable
import apollo.api.obj

object WatchNextAdapter : Adapter<OnMovie1> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "watchNext"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnMovie1 {
    var watchNext: WatchNext8? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The nested object goes through obj(true), and nullable turns a JSON null into null. An
        // absent key also leaves watchNext null, because the variable starts out null.
        0 -> watchNext = ShowItemAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)

        else -> break
      }
    }

    return OnMovie1(
        watchNext = watchNext
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: OnMovie1
  ) {
    writer.name("watchNext")
    ShowItemAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.watchNext)
  }
}
