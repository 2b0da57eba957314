/*
 * Converts EpisodeFragment.Tracking to and from JSON. This adapter handles __typename itself and
 * gives the rest of the object to AssetInfoAdapter, whose result is kept as jalveRixFragment.
 */
package app.graphql.response

import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import tb.g_2

public object ContentRefAdapter : a_2<EpisodeFragment.Tracking> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: tb.f_2, customScalarAdapters: e0_2):
      EpisodeFragment.Tracking {
    var typename: String? = null
    while (true) {
      when (reader.b2(RESPONSE_NAMES)) {
        0 -> typename = b_2.a.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    reader.z()
    val jalveRixFragment = AssetInfoAdapter.fromJson(reader, customScalarAdapters)

    // The null check comes after AssetInfoAdapter has read, so that adapter runs even when
    // __typename was missing.
    if (typename == null) {
      pb.f_2.a(reader, "__typename")
    }

    return EpisodeFragment.Tracking(
      __typename = typename,
      jalveRixFragment = jalveRixFragment
    )
  }

  override fun toJson(
    writer: g_2,
    customScalarAdapters: e0_2,
    value: EpisodeFragment.Tracking
  ) {
    writer.G("__typename")
    b_2.a.toJson(writer, customScalarAdapters, value.__typename)

    AssetInfoAdapter.toJson(writer, customScalarAdapters, value.jalveRixFragment)
  }
}
