/*
 * Converts PlayerPlaylistMetadataByPlaylistIdQuery.OnExtra, which holds one optional video object,
 * to and from JSON, and hands the video's own fields to IdAdapter3.
 */
package app.graphql.adapter

import app.graphql.query.PlaybackController as PlayerPlaylistMetadataByPlaylistIdQuery
import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.json.JsonReader
import apollo.api.json.JsonWriter

public object VideoWrapperAdapter : Adapter<PlayerPlaylistMetadataByPlaylistIdQuery.OnExtra> {
  private val RESPONSE_NAMES: List<String> = listOf("video")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayerPlaylistMetadataByPlaylistIdQuery.OnExtra {
    var video: PlayerPlaylistMetadataByPlaylistIdQuery.VideoAlt? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // video is wrapped as nullable, so a JSON null or a missing key gives an OnExtra whose
        // video is null instead of an error.
        0 -> video = Adapters.nullable(Adapters.fromAdapter(IdAdapter3)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return PlayerPlaylistMetadataByPlaylistIdQuery.OnExtra(
      video = video
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PlayerPlaylistMetadataByPlaylistIdQuery.OnExtra
  ) {
    writer.name("video")
    // The key is always written, and a null video becomes JSON null.
    Adapters.nullable(Adapters.fromAdapter(IdAdapter3)).toJson(writer, customScalarAdapters, value.video)
  }
}
