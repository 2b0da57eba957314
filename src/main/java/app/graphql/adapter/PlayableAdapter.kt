package app.graphql.adapter

import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.BooleanExpressions
import apollo.api.CustomScalarAdapters
import apollo.api.json.JsonReader
import apollo.api.json.JsonWriter2
import app.graphql.query.PlayableQuery

/**
 * Reads a Playable whose Episode-specific fields are kept in onEpisode. For other typenames,
 * onEpisode stays null.
 */
public object PlayableAdapter : Adapter<PlayableQuery.Playable> {
  public val responseNames: List<String> = listOf(
    "__typename",
  )

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayableQuery.Playable {
    var onEpisode: PlayableQuery.OnEpisode? = null
    var typename: String? = null

    while(true) {
      when (reader.b2(responseNames)) {
        0 -> typename = Adapters.a.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // __typename is required because the type check below depends on it. Without it, parsing stops
    // with IllegalStateException.
    if (typename == null) {
      throw IllegalStateException("__typename was not found")
    }

    // The Episode fields are only read when the typename matches that type
    if (BooleanExpressions.c(BooleanExpressions.h("Episode"), customScalarAdapters.c, typename,
        customScalarAdapters.d, null)) {
      reader.z()
      onEpisode = OnEpisodeAdapter.fromJson(reader, customScalarAdapters)
    }

    return PlayableQuery.Playable(
      __typename = typename,
      onEpisode = onEpisode
    )
  }

  public override fun toJson(
    writer: JsonWriter2,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PlayableQuery.Playable
  ) {
    writer.G("__typename")
    Adapters.a.toJson(writer, customScalarAdapters, value.__typename)

    // The onEpisode fields are written only when present, into the same object as __typename.
    if (value.onEpisode != null) {
      OnEpisodeAdapter.toJson(writer, customScalarAdapters, value.onEpisode)
    }
  }
}
