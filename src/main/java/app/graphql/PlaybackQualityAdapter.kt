/*
 * Exposes, through the companion responseAdapter, a schema type named PlaybackQuality and a
 * factory that builds a new PlaybackQualityQuery on every call.
 */
package app.graphql

import apollo.api.c1_2
import apollo.api.e0_2
import apollo.api.o_2

class PlaybackQualityAdapter {
  companion object responseAdapter : o_2<PlaybackQualityQuery> {
    val type: c1_2 = c1_2.a_2("PlaybackQuality").a()

    override fun a(customScalarAdapters: e0_2): PlaybackQualityQuery =
        PlaybackQualityQuery(customScalarAdapters)
  }
}
