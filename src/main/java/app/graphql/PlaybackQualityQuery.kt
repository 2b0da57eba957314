/*
 * Gives the PlaybackQuality type its a1_2 subclass. Kotlin runs the property initializers in order
 * before the init block passes "PlaybackQuality" to c(), and a() wraps a new b() result in a
 * ReadOnlyEdgeMap.
 */
package app.graphql

import app.adapters.StringScalarAdapter05
import apollo.api.a1_2
import apollo.api.b_2
import apollo.api.e0_2
import apollo.api.p_2

class PlaybackQualityQuery(
  customScalarAdapters: e0_2,
) : a1_2<ReadOnlyEdgeMap>(customScalarAdapters) {
  private val sizeAdapters = b()

  /**
   * This is the only property here built from StringScalarAdapter05 rather than from b().
   */
  private val levelAdapter = p_2(b_2.b(StringScalarAdapter05))

  private val forBeldeLix = b()

  init {
    c("PlaybackQuality")
  }

  override fun a(): ReadOnlyEdgeMap = ReadOnlyEdgeMap(b())
}
