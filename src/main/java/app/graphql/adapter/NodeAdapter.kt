/*
 * Decodes a SingleBlockQuery.EpisodeAsset whose content depends on its __typename. fromJson reads
 * __typename in its loop. It decodes the Episode fields through EpisodeAdapter2 only when the
 * pb.n_2.c check passes for that typename. toJson mirrors this by writing __typename, then the
 * episode fields only when episode is present.
 */
package app.graphql.adapter

import app.graphql.query.SingleBlockQuery

object NodeAdapter : pb.a_2<SingleBlockQuery.EpisodeAsset> {
    private val RESPONSE_NAMES = listOf(
        "__typename"
    )

    override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): SingleBlockQuery.EpisodeAsset {
        var typename: String? = null
        // episode is never set inside the loop; only EpisodeAdapter2 fills it, after the loop.
        var episode: SingleBlockQuery.EpisodeData? = null
        while (true) {
                  when (reader.b2(RESPONSE_NAMES)) {
                      0 -> typename = pb.b_2.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

        // Fields elsewhere fall back to pb.f_2.a, but here a missing __typename stops decoding
        // with an IllegalStateException, because the type check below needs it.
        if (typename == null) {
                      throw IllegalStateException("__typename was not found")
                    }
                
              

            val __typename = typename!!
        // Episode fields are read only when the type condition holds for this typename
        if (pb.n_2.c(pb.n_2.h("Episode"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
                    reader.z()
                    episode = EpisodeAdapter2.fromJson(reader, customScalarAdapters)
                  }
            

      return SingleBlockQuery.EpisodeAsset(
              typename = __typename,
              episode = episode
      )
    }

    override fun toJson(writer: tb.g_2, customScalarAdapters: pb.e0_2, value: SingleBlockQuery.EpisodeAsset) {
            writer.G("__typename")
      pb.b_2.a.toJson(writer, customScalarAdapters, value.typename)
              if (value.episode != null) {
                      EpisodeAdapter2.toJson(writer, customScalarAdapters, value.episode)
                    }
                  
                
  }
}
