/*
 * Its three properties delegate to b(), and a() wraps the result of b() in a
 * PlaybackPreferencesMap.
 */
package app.graphql

import apollo.api.a1_2
import apollo.api.e0_2

class PlaybackPreferencesBuilder(customScalarAdapters: e0_2) : a1_2<PlaybackPreferencesMap>(customScalarAdapters) {
  var audioLanguage: Any? by b()

  var subtitlesEnabled: Boolean? by b()

  var subtitlesLanguage: Any? by b()

  /**
   * Runs after the three delegates are created, because they are declared above it.
   */
  init {
    c("PlaybackPreferences")
  }

  override fun a(): PlaybackPreferencesMap = PlaybackPreferencesMap(b())
}
