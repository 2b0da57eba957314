/*
 * Converts PosterImage to and from its single url key, with the same loop and fallback as
 * UrlAdapter4. The type is reached through PlayerPlaylistMetadataByPlaylistIdQuery, the alias for
 * app.graphql.query.PlaybackController.
 */
package app.graphql.adapter

import app.graphql.query.PlaybackController as PlayerPlaylistMetadataByPlaylistIdQuery

object UrlWrapperAdapter : pb.a_2<PlayerPlaylistMetadataByPlaylistIdQuery.PosterImage> {
    private val RESPONSE_NAMES = listOf(
        "url"
    )

    override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): PlayerPlaylistMetadataByPlaylistIdQuery.PosterImage {
        var url: String? = null
        while (true) {
                  when (reader.b2(RESPONSE_NAMES)) {
                      // Any index other than 0 from reader.b2 ends the loop, so url is the only
                      // value collected.
                      0 -> url = pb.b_2.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return PlayerPlaylistMetadataByPlaylistIdQuery.PosterImage(
              url = url ?: pb.f_2.a(reader, "url")
      )
    }

    override fun toJson(writer: tb.g_2, customScalarAdapters: pb.e0_2, value: PlayerPlaylistMetadataByPlaylistIdQuery.PosterImage) {
            writer.G("url")
      pb.b_2.a.toJson(writer, customScalarAdapters, value.url)
  }
}
