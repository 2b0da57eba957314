/*
 * Reads and writes PlayerMetadataByAssetIdQuery.StillImage1, which holds three required strings:
 * url, accentColor and vibrantColor, all read through pb.b_2.a. toJson emits them in the same
 * order as RESPONSE_NAMES.
 */
package app.graphql.adapter

import app.graphql.query.PlayerMetadataByAssetIdQuery

object ColorPaletteWithUrlAdapter : pb.a_2<PlayerMetadataByAssetIdQuery.StillImage1> {
  override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): PlayerMetadataByAssetIdQuery.StillImage1 {
    var url: String? = null
    var accentColor: String? = null
    var vibrantColor: String? = null
    while(true) {
      when(reader.b2(RESPONSE_NAMES)) {
        0 -> url = pb.b_2.a.fromJson(reader, customScalarAdapters)
        1 -> accentColor = pb.b_2.a.fromJson(reader, customScalarAdapters)
        2 -> vibrantColor = pb.b_2.a.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Each field falls back on its own. For example, if the loop sees branches 1 and 2 but never
    // 0, url stays null and only "url" is passed to pb.f_2.a.
    return PlayerMetadataByAssetIdQuery.StillImage1(
        url = url ?: pb.f_2.a(reader, "url"), 
        accentColor = accentColor ?: pb.f_2.a(reader, "accentColor"), 
        vibrantColor = vibrantColor ?: pb.f_2.a(reader, "vibrantColor")
    )
  }

  override fun toJson(
    writer: tb.g_2,
    customScalarAdapters: pb.e0_2,
    value: PlayerMetadataByAssetIdQuery.StillImage1
  ) {
    writer.G("url")
    pb.b_2.a.toJson(writer, customScalarAdapters, value.url)
    writer.G("accentColor")
    pb.b_2.a.toJson(writer, customScalarAdapters, value.accentColor)
    writer.G("vibrantColor")
    pb.b_2.a.toJson(writer, customScalarAdapters, value.vibrantColor)
  }

  private val RESPONSE_NAMES: List<String> = listOf("url", "accentColor", "vibrantColor")
}
