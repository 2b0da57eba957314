/*
 * Converts the playlist part of a PlaybackController response, aliased here as
 * PlayerPlaylistMetadataByPlaylistIdQuery, to and from its OnPlaylist value. fromJson gathers
 * eight keys. It passes the current item, the two images and the item list to AssetAdapter7,
 * VibrantColorAdapter2, UrlWrapperAdapter and AssetAdapter3, then requires __typename, id and
 * title. toJson writes all eight keys in RESPONSE_KEYS order into an object the caller has already
 * opened, using the same adapter for each key as fromJson.
 */
package app.graphql.adapter

import app.graphql.query.PlaybackController.PlaylistItem as PlaylistItem

import app.graphql.query.PlaybackController as PlayerPlaylistMetadataByPlaylistIdQuery
import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.Adapters.NullableStringAdapter
import apollo.api.Adapters.StringAdapter
import apollo.api.Assertions.missingField
import apollo.api.CustomScalarAdapters
import java.io.IOException
import json.JsonReader
import json.JsonWriter

internal object PlaylistAdapter : Adapter<PlayerPlaylistMetadataByPlaylistIdQuery.OnPlaylist> {
  private val RESPONSE_KEYS = listOf("__typename", "id", "title", "path", "currentPlaylistItem", "playlistImage", "posterImage", "playlistItems")

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayerPlaylistMetadataByPlaylistIdQuery.OnPlaylist {
    var typename: String? = null
    var id: String? = null
    var title: String? = null
    var path: String? = null
    var currentPlaylistItem: PlayerPlaylistMetadataByPlaylistIdQuery.CurrentPlaylistItem? = null
    var playlistImage: PlayerPlaylistMetadataByPlaylistIdQuery.PlaylistImage? = null
    var posterImage: PlayerPlaylistMetadataByPlaylistIdQuery.PosterImage? = null
    var playlistItems: List<PlaylistItem?>? = null
    while (true) {
      // The branch numbers are positions in RESPONSE_KEYS, so adding or reordering a key means
      // renumbering these branches to match.
      when (reader.selectName(RESPONSE_KEYS)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        // Unlike path, title is read with the non-nullable StringAdapter, and it is one of the
        // three required fields.
        2 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
        3 -> path = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // A null or absent currentPlaylistItem stays null, and AssetAdapter7 is not called.
        4 -> currentPlaylistItem = Adapters.nullable(Adapters.obj(AssetAdapter7)).fromJson(reader, customScalarAdapters)
        5 -> playlistImage = Adapters.nullable(Adapters.obj(VibrantColorAdapter2)).fromJson(reader, customScalarAdapters)
        6 -> posterImage = Adapters.nullable(Adapters.obj(UrlWrapperAdapter)).fromJson(reader, customScalarAdapters)
        // playlistItems may be null as a whole and may hold null entries. Only non-null entries
        // are read through AssetAdapter3.
        7 -> playlistItems = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(AssetAdapter3)))).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The required fields are checked in the order __typename, id, title. For example, an object
    // carrying id and title but no __typename goes to missingField for "__typename" first.
    if (typename == null) {
      missingField(reader, "__typename")
    }
    if (id == null) {
      missingField(reader, "id")
    }
    if (title == null) {
      missingField(reader, "title")
    }
    return PlayerPlaylistMetadataByPlaylistIdQuery.OnPlaylist(typename, id, title, path, currentPlaylistItem, playlistImage, posterImage, playlistItems)
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PlayerPlaylistMetadataByPlaylistIdQuery.OnPlaylist) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)

    writer.name("title")
    StringAdapter.toJson(writer, customScalarAdapters, value.title)

    writer.name("path")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.path)

    writer.name("currentPlaylistItem")
    Adapters.nullable(Adapters.obj(AssetAdapter7)).toJson(writer, customScalarAdapters, value.currentPlaylistItem)

    writer.name("playlistImage")
    Adapters.nullable(Adapters.obj(VibrantColorAdapter2)).toJson(writer, customScalarAdapters, value.playlistImage)

    writer.name("posterImage")
    Adapters.nullable(Adapters.obj(UrlWrapperAdapter)).toJson(writer, customScalarAdapters, value.posterImage)

    writer.name("playlistItems")
    Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(AssetAdapter3)))).toJson(writer, customScalarAdapters, value.playlistItems)
  }
}
