/*
 * Reads and writes the top-level Data of the user state query, whose single field me is delegated
 * to StateResponseAdapter as a nullable object.
 */
package app.adapters2

import app.graphql.operations.GetUserStateQuery.Data
import app.graphql.operations.GetUserStateQuery.Me
import apollo.api.Adapter
import apollo.api.CustomScalarAdapters
import api.nullable
import api.obj
import json.JsonReader
import json.JsonWriter

object MeAdapter2: Adapter<Data> {
  private val RESPONSE_NAMES: List<String> = listOf("me")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
    var me: Me? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // An absent key and an explicit JSON null both leave me null, and Data is still built
        // because no field here is required.
        0 -> me = StateResponseAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return Data(
        me = me
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
    writer.name("me")
    StateResponseAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.me)
  }
}
