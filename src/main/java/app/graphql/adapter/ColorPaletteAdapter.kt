/*
 * Reads and writes PlayerMetadataByAssetIdQuery.Image1, which holds two required color strings.
 * fromJson collects accentColor and vibrantColor by branch index, and toJson writes them back
 * under the same names.
 */
package app.graphql.adapter

import app.graphql.query.PlayerMetadataByAssetIdQuery

object ColorPaletteAdapter : pb.a_2<PlayerMetadataByAssetIdQuery.Image1> {
  override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): PlayerMetadataByAssetIdQuery.Image1 {
    var accentColor: String? = null
    var vibrantColor: String? = null
    while(true) {
      when(reader.b2(RESPONSE_NAMES)) {
        0 -> accentColor = pb.b_2.a.fromJson(reader, customScalarAdapters)
        1 -> vibrantColor = pb.b_2.a.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A color that is still null after the loop is handed with its field name to pb.f_2.a, whose
    // result fills the field.
    return PlayerMetadataByAssetIdQuery.Image1(
        accentColor = accentColor ?: pb.f_2.a(reader, "accentColor"), 
        vibrantColor = vibrantColor ?: pb.f_2.a(reader, "vibrantColor")
    )
  }

  override fun toJson(
    writer: tb.g_2,
    customScalarAdapters: pb.e0_2,
    value: PlayerMetadataByAssetIdQuery.Image1
  ) {
    writer.G("accentColor")
    pb.b_2.a.toJson(writer, customScalarAdapters, value.accentColor)
    writer.G("vibrantColor")
    pb.b_2.a.toJson(writer, customScalarAdapters, value.vibrantColor)
  }

  /**
   * Branches 0 and 1 refer to these positions, so the list order and the branch numbers must stay
   * in step.
   */
  private val RESPONSE_NAMES: List<String> = listOf("accentColor", "vibrantColor")
}
