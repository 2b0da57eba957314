/*
 * Converts the blocks field of a genre page between JSON and PathPageQuery.OnGenrePage. Each block
 * entry goes through AssetsAdapter, which is wrapped as a nullable object inside a list.
 */
package app.graphql.adapter

import app.graphql.query.PathPageQuery
import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.FieldErrors
import json.JsonReader
import json.JsonWriter

object BlocksAdapter2 : Adapter<PathPageQuery.OnGenrePage> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PathPageQuery.OnGenrePage {
    var blocks: List<PathPageQuery.Block?>? = null

    while (true) {
      // Index 0 matches "blocks" in RESPONSE_NAMES; any other result ends the loop.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> blocks = Adapters.list(Adapters.nullable(Adapters.obj(AssetsAdapter))).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    if (blocks == null) {
      FieldErrors.missingField(reader, "blocks")
    }

    // Null entries are dropped here, so a response of [a, null, b] yields two blocks, and toJson
    // then writes only the kept ones.
    return PathPageQuery.OnGenrePage(blocks.filterNotNull())
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: PathPageQuery.OnGenrePage) {
    writer.name("blocks")
    Adapters.list(Adapters.nullable(Adapters.obj(AssetsAdapter))).toJson(writer, customScalarAdapters, value.blocks)
  }

  private val RESPONSE_NAMES: List<String> = listOf("blocks")
}
