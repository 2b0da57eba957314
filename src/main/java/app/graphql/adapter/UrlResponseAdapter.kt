/*
 * Converts a title image of PlayerMetadataByAssetIdQuery, which holds only its url, to and from
 * JSON through pb.b_2.a.
 */
package app.graphql.adapter

import app.graphql.query.PlayerMetadataByAssetIdQuery

@Suppress("NAME_SHADOWING")
internal object UrlResponseAdapter : pb.a_2<PlayerMetadataByAssetIdQuery.TitleImage2> {
    private val RESPONSE_NAMES = listOf("url")

    override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): PlayerMetadataByAssetIdQuery.TitleImage2 {
      var url: String? = null

      while (true) {
        when (reader.b2(RESPONSE_NAMES)) {
          0 -> url = pb.b_2.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Url is required, so when the key never arrived the result of pb.f_2.a(reader, "url") takes
      // its place.
      return PlayerMetadataByAssetIdQuery.TitleImage2(
          url = url ?: pb.f_2.a(reader, "url")
      )
    }

    override fun toJson(writer: tb.g_2, customScalarAdapters: pb.e0_2, value: PlayerMetadataByAssetIdQuery.TitleImage2) {
      writer.G("url")
      pb.b_2.a.toJson(writer, customScalarAdapters, value.url)
    }
}
