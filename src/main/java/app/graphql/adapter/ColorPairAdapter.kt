/*
 * Reads and writes the accentColor and vibrantColor strings of a
 * PlayerMetadataByAssetIdQuery.Image. fromJson keeps reading until reader.b2 returns something
 * other than 0 or 1, then builds the Image; toJson writes accentColor first, then vibrantColor.
 */
package app.graphql.adapter

import app.graphql.query.PlayerMetadataByAssetIdQuery

object ColorPairAdapter : pb.a_2<PlayerMetadataByAssetIdQuery.Image> {
    private val RESPONSE_NAMES = listOf(
        "accentColor",
            "vibrantColor"
    )

    override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): PlayerMetadataByAssetIdQuery.Image {
        var accentColor: String? = null
        var vibrantColor: String? = null
        while (true) {
                  when (reader.b2(RESPONSE_NAMES)) {
                      0 -> accentColor = pb.b_2.a.fromJson(reader, customScalarAdapters)
                              1 -> vibrantColor = pb.b_2.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both colors have a fallback: each one still null after the loop is taken from pb.f_2.a,
      // called with its own key name.
      return PlayerMetadataByAssetIdQuery.Image(
              accentColor = accentColor ?: pb.f_2.a(reader, "accentColor"),
              vibrantColor = vibrantColor ?: pb.f_2.a(reader, "vibrantColor")
      )
    }

    override fun toJson(writer: tb.g_2, customScalarAdapters: pb.e0_2, value: PlayerMetadataByAssetIdQuery.Image) {
            writer.G("accentColor")
      pb.b_2.a.toJson(writer, customScalarAdapters, value.accentColor)
  
            writer.G("vibrantColor")
      pb.b_2.a.toJson(writer, customScalarAdapters, value.vibrantColor)
  }
}
