/*
 * Converts SingleBlockQuery.Data to and from JSON with a single "block" entry, whose value is
 * handled by PageLaneAdapter wrapped through Adapters.c (with true) and then Adapters.b. fromJson
 * and toJson build the same wrapping chain, so both directions treat the block the same way.
 */
package app.graphql.adapter

import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.json.JsonReader
import apollo.api.json.JsonWriter2
import app.graphql.query.SingleBlockQuery

public object BlockAdapter : Adapter<SingleBlockQuery.Data> {
  public val responseNames: List<String> = listOf(
    "block",
  )

  /**
   * If the loop never reaches case 0, block stays null, and Data takes that null as it is because
   * no required-field check is made here.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SingleBlockQuery.Data {
    var block: SingleBlockQuery.Block? = null

    while(true) {
      when (reader.b2(responseNames)) {
        0 -> block = Adapters.b(Adapters.c(PageLaneAdapter, true)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return SingleBlockQuery.Data(
      block = block
    )
  }

  public override fun toJson(
    writer: JsonWriter2,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SingleBlockQuery.Data
  ) {
    writer.G("block")
    Adapters.b(Adapters.c(PageLaneAdapter, true)).toJson(writer, customScalarAdapters, value.block)
  }
}
