/*
 * Holds brand cover data: required id, title and logo, plus an optional livestream, radio flag and
 * audio stream list.
 */
package de.ixviren.graphql.schema.fragment

import app.graphql.ImageType
import app.graphql.VideoQuality
import apollo.api.t0_2

data class BrandCoverFragment(
    val id: String,
    val title: String,
    val path: String?,
    val logo: Logo,
    val livestream: Livestream?,
    val isRadio: Boolean?,
    val audioStreams: List<AudioStream>?
) : t0_2 {
  /**
   * All four logo values are non-null, so a logo must carry both accent colors and a url.
   */
  data class Logo(
    val type: ImageType,
    val lightAccentColor: String,
    val darkAccentColor: String,
    val url: String
  )

  data class Livestream(
    val id: String,
    val quality: VideoQuality?
  )

  data class AudioStream(
    val url: String?
  )
}
