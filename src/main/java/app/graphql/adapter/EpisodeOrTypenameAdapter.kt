/*
 * Reads and writes GetSeriesQuery.Asset, an object named by its __typename that can carry Episode
 * fields. fromJson first collects __typename and fails if it is missing. Only when the pb.n_2
 * check against "Episode" passes does it call reader.z() and pass the same reader to
 * EpisodeAdapter3. toJson writes __typename, and it adds the episode fields only when onEpisode is
 * set.
 */
package app.graphql.adapter

import app.graphql.query.GetSeriesQuery

@Suppress("NAME_SHADOWING")
internal object EpisodeOrTypenameAdapter : pb.a_2<GetSeriesQuery.Asset> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): GetSeriesQuery.Asset {
      var onEpisode: GetSeriesQuery.OnEpisode? = null

      var __typename: String? = null
      loop@ while (true) {
          when (reader.b2(RESPONSE_NAMES)) {
              0 -> __typename = pb.b_2.a.fromJson(reader, customScalarAdapters)
              else -> break@loop
          }
      }

      // checkNotNull throws IllegalStateException with this message when the key never arrived, so
      // no Asset is built without a type name.
      val __typename1 = checkNotNull(__typename) { "__typename was not found" }
      // Episode fields are read only when the concrete type is Episode
      if (pb.n_2.c(pb.n_2.h("Episode"), customScalarAdapters.c, __typename1, customScalarAdapters.d, null)) {
        // EpisodeAdapter3 reads from the state that reader.z() leaves, not from where the
        // __typename loop stopped, so this call must stay before it.
        reader.z()
        onEpisode = EpisodeAdapter3.fromJson(reader, customScalarAdapters)
      }
      return GetSeriesQuery.Asset(
          __typename = __typename1,
          onEpisode = onEpisode
      )
    }

    override fun toJson(writer: tb.g_2, customScalarAdapters: pb.e0_2, value: GetSeriesQuery.Asset) {
      writer.G("__typename")
      pb.b_2.a.toJson(writer, customScalarAdapters, value.__typename)
      // A null onEpisode means the type check failed on read, so the output then holds only
      // __typename.
      if (value.onEpisode != null) {
        EpisodeAdapter3.toJson(writer, customScalarAdapters, value.onEpisode)
      }
    }
}
