/*
 * Wraps the root Data of PlaylistByIdQuery, reading and writing its nullable playlist through
 * PlaylistItemAdapter.
 */
package app.graphql.adapter

import app.graphql.query.PlaylistByIdQuery.Data
import app.graphql.query.PlaylistByIdQuery.Playlist
import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.json.JsonReader
import apollo.api.json.JsonWriter

object PlaylistAdapter3 : Adapter<Data> {
  private val RESPONSE_NAMES = listOf("playlist")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
    var playlist: Playlist? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The true flag gives PlaylistItemAdapter a buffered reader over the playlist object so it
        // can rewind within it; a null or missing playlist leaves Data.playlist null.
        0 -> playlist = Adapters.nullable(Adapters.obj(PlaylistItemAdapter, true))
          .fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return Data(
      playlist = playlist
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
    writer.name("playlist")
    Adapters.nullable(Adapters.obj(PlaylistItemAdapter, true))
      .toJson(writer, customScalarAdapters, value.playlist)
  }
}
