/*
 * Reads and writes PlaybackController.Playlist, made of __typename plus onPlaylist, which
 * PlaylistAdapter parses from the same object. No type check is made, so onPlaylist is parsed and
 * written for every __typename.
 */
package app.graphql.adapter

import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.Assertions
import apollo.api.CustomScalarAdapters
import apollo.api.json.JsonReader
import apollo.api.json.JsonWriter
import app.graphql.query.PlaybackController.Playlist

object TypenameFragmentAdapter2 : Adapter<Playlist> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Playlist {
    var __typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // The typename pass consumed the fields, so the reader returns to the object's start for
    // PlaylistAdapter.
    reader.rewind()
    val onPlaylist = PlaylistAdapter.fromJson(
      reader = reader,
      customScalarAdapters = customScalarAdapters
    )
    // A missing __typename throws only after PlaylistAdapter has already run.
    return Playlist(
      __typename = __typename ?: Assertions.missingField(reader, "__typename"),
      onPlaylist = onPlaylist
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Playlist,
  ) {
    writer.name("__typename")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    PlaylistAdapter.toJson(
      writer = writer,
      customScalarAdapters = customScalarAdapters,
      value = value.onPlaylist
    )
  }
}
