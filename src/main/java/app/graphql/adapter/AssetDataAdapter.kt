/*
 * Converts the result data of GetPlayableAssetByIdQuery to and from JSON, and it holds only the
 * asset field. fromJson reads asset and toJson writes it back under the same key, and both build
 * the same wrapped CoverFragmentUnionAdapter2 so reading and writing stay matched.
 */
package app.graphql.adapter

import app.graphql.query.GetPlayableAssetByIdQuery

@Suppress("NAME_SHADOWING")
object AssetDataAdapter : pb.a_2<GetPlayableAssetByIdQuery.Data> {
  private val RESPONSE_NAMES = listOf("asset")

  override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): GetPlayableAssetByIdQuery.Data {
    var asset: GetPlayableAssetByIdQuery.Asset? = null

    // Index 0 from reader.b2 stands for "asset", and any other value ends the loop, so asset stays
    // null if that key never comes.
    while (true) {
      when (reader.b2(RESPONSE_NAMES)) {
        0 -> asset = pb.b_2.b(pb.b_2.c(CoverFragmentUnionAdapter2, true)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return GetPlayableAssetByIdQuery.Data(
        asset = asset
    )
  }

  override fun toJson(writer: tb.g_2, customScalarAdapters: pb.e0_2, value: GetPlayableAssetByIdQuery.Data) {
    writer.G("asset")
    pb.b_2.b(pb.b_2.c(CoverFragmentUnionAdapter2, true)).toJson(writer, customScalarAdapters, value.asset)
  }
}
