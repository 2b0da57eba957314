/*
 * Reads and writes the top-level data of WatchNextQuery, whose only field is watchNext, an object
 * handled through ReferenceAdapter.
 */
package app.graphql.response

import apollo.api.Adapter
import apollo.api.CustomScalarAdapters
import apollo.api.nullable
import apollo.api.obj
import json.JsonReader
import json.JsonWriter

object WatchNextQueryDataAdapter : Adapter<WatchNextQuery.Data> {
  private val RESPONSE_NAMES: List<String> = listOf(
          "watchNext")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): WatchNextQuery.Data {
    var watchNext: WatchNextQuery.WatchNext? = null

    while(true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        // nullable() lets a JSON null give a null watchNext; if the key never appears, the
        // variable keeps its initial null, so Data can carry null either way.
        0 -> watchNext = ReferenceAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return WatchNextQuery.Data(
      watchNext = watchNext
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: WatchNextQuery.Data) {
    writer.name("watchNext")
    ReferenceAdapter.obj(true).nullable().toJson(writer, customScalarAdapters,
        value.watchNext)
  }
}
