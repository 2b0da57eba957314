/*
 * Converts the top-level data of a lane-title response between JSON and GetLaneTitleQuery.Data,
 * whose only field, block, is read and written through HeadlineAdapter7 with null allowed.
 */
package app.graphql.adapter

import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import app.graphql.query.GetLaneTitleQuery
import json.JsonReader
import json.JsonWriter2

object BlockAdapter2 : Adapter<GetLaneTitleQuery.Data> {
  private val RESPONSE_NAMES = listOf("block")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetLaneTitleQuery.Data {
    var block: GetLaneTitleQuery.Block? = null
    while (true) {
      // Any result other than 0 ends the loop; if block never appears it stays null rather than
      // causing a failure.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> block = Adapters.nullable(Adapters.obj(HeadlineAdapter7)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return GetLaneTitleQuery.Data(
        block = block
    )
  }

  override fun toJson(
    writer: JsonWriter2, customScalarAdapters: CustomScalarAdapters, value: GetLaneTitleQuery.Data,
  ) {
    writer.name("block")
    Adapters.nullable(Adapters.obj(HeadlineAdapter7)).toJson(writer, customScalarAdapters, value.block)
  }
}
