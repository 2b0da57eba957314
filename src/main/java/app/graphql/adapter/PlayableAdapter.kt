/*
 * Reads and writes GetNextEpisodeQuery.Asset (imported as PlayableQuery), whose extra fields
 * depend on its __typename. fromJson first reads only __typename; if the check against "Episode"
 * passes, it hands the reader to ContentItemResponseAdapter to fill onEpisode. toJson writes
 * __typename and then adds the episode fields only when onEpisode is set.
 */
package app.graphql.adapter

import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.BooleanExpressions
import apollo.api.CustomScalarAdapters
import apollo.api.json.JsonReader
import apollo.api.json.JsonWriter2
import app.graphql.query.GetNextEpisodeQuery as PlayableQuery

public object PlayableAdapter : Adapter<PlayableQuery.Asset> {
  public val responseNames: List<String> = listOf(
    "__typename",
  )

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayableQuery.Asset {
    var onEpisode: PlayableQuery.OnEpisode? = null
    var typename: String? = null

    while(true) {
      when (reader.b2(responseNames)) {
        0 -> typename = Adapters.a.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // The type check below needs the typename, so a missing __typename ends in
    // IllegalStateException rather than in a FieldErrors error.
    if (typename == null) {
      throw IllegalStateException("__typename was not found")
    }

    // The Episode fields are only read when the typename matches that type
    if (BooleanExpressions.c(BooleanExpressions.h("Episode"), customScalarAdapters.c, typename,
        customScalarAdapters.d, null)) {
      reader.z()
      // For any other typename, onEpisode stays null and the Asset carries only the typename.
      onEpisode = ContentItemResponseAdapter.fromJson(reader, customScalarAdapters)
    }

    return PlayableQuery.Asset(
      __typename = typename,
      onEpisode = onEpisode
    )
  }

  public override fun toJson(
    writer: JsonWriter2,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PlayableQuery.Asset
  ) {
    writer.G("__typename")
    Adapters.a.toJson(writer, customScalarAdapters, value.__typename)

    // No writer.G call comes before this one, unlike __typename, so ContentItemResponseAdapter
    // emits the episode fields itself.
    if (value.onEpisode != null) {
      ContentItemResponseAdapter.toJson(writer, customScalarAdapters, value.onEpisode)
    }
  }
}
