/*
 * Reads and writes PlaylistImage of PlaybackController, imported here as
 * PlayerPlaylistMetadataByPlaylistIdQuery. It holds one required vibrantColor string read through
 * pb.b_2.a.
 */
package app.graphql.adapter

import app.graphql.query.PlaybackController as PlayerPlaylistMetadataByPlaylistIdQuery

object VibrantColorAdapter2 : pb.a_2<PlayerPlaylistMetadataByPlaylistIdQuery.PlaylistImage> {
  override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2):
      PlayerPlaylistMetadataByPlaylistIdQuery.PlaylistImage {
    var vibrantColor: String? = null
    while(true) {
      when(reader.b2(RESPONSE_NAMES)) {
        0 -> vibrantColor = pb.b_2.a.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing vibrantColor is passed with its field name to pb.f_2.a, whose result fills the
    // only field.
    return PlayerPlaylistMetadataByPlaylistIdQuery.PlaylistImage(
        vibrantColor = vibrantColor ?: pb.f_2.a(reader, "vibrantColor")
    )
  }

  override fun toJson(
    writer: tb.g_2,
    customScalarAdapters: pb.e0_2,
    value: PlayerPlaylistMetadataByPlaylistIdQuery.PlaylistImage
  ) {
    writer.G("vibrantColor")
    pb.b_2.a.toJson(writer, customScalarAdapters, value.vibrantColor)
  }

  private val RESPONSE_NAMES: List<String> = listOf("vibrantColor")
}
