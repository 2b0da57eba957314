package app.graphql.adapter

import app.graphql.query.PathPageQuery.Asset
import app.graphql.query.PathPageQuery.OnChannelPage
import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.json.JsonReader
import apollo.api.json.JsonWriter
import apollo.api.missingField

object AssetsAdapter2 : Adapter<OnChannelPage> {
  private val RESPONSE_NAMES = listOf("assets")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnChannelPage {
    var assets: List<Asset?>? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The list itself must be present, but each element may be null, and an empty list is
        // accepted as is. The true flag buffers each element so PathPageAssetAdapter can rewind
        // within it.
        0 -> assets =
          Adapters.list(Adapters.nullable(Adapters.obj(PathPageAssetAdapter, true)))
            .fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Absent assets fails via missingField.
    return OnChannelPage(
      assets = assets ?: missingField(reader, "assets"),
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnChannelPage) {
    writer.name("assets")
    // This uses the same buffered chain as fromJson; change both together.
    Adapters.list(Adapters.nullable(Adapters.obj(PathPageAssetAdapter, true)))
      .toJson(writer, customScalarAdapters, value.assets)
  }
}
