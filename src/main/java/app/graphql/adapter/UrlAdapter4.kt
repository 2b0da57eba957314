/*
 * Reads and writes the single url key of PlayerMetadataByAssetIdQuery.StillImage3. fromJson loops
 * until reader.b2 returns something other than 0, and toJson always writes url.
 */
package app.graphql.adapter

import app.graphql.query.PlayerMetadataByAssetIdQuery

object UrlAdapter4 : pb.a_2<PlayerMetadataByAssetIdQuery.StillImage3> {
    private val RESPONSE_NAMES = listOf(
        "url"
    )

    override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): PlayerMetadataByAssetIdQuery.StillImage3 {
        var url: String? = null
        while (true) {
                  when (reader.b2(RESPONSE_NAMES)) {
                      0 -> url = pb.b_2.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A url absent from the input is replaced by pb.f_2.a(reader, "url") rather than left null.
      return PlayerMetadataByAssetIdQuery.StillImage3(
              url = url ?: pb.f_2.a(reader, "url")
      )
    }

    override fun toJson(writer: tb.g_2, customScalarAdapters: pb.e0_2, value: PlayerMetadataByAssetIdQuery.StillImage3) {
            writer.G("url")
      pb.b_2.a.toJson(writer, customScalarAdapters, value.url)
  }
}
