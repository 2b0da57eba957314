/*
 * Holds brand cover data: a required id, title and logo, plus an optional path, livestream, radio
 * flag and audio streams. Each nested class keeps only the fields this fragment carries.
 */
package de.renmezo.pluggable.graphql.fragments.fragment

import hh0.ImageType
import hh0.Quality
import o9.Fragment

data class BrandCoverFragment(
  val id: String,
  val title: String,
  val path: String?,
  val logo: BrandCoverFragment.Logo,
  val livestream: BrandCoverFragment.Livestream?,
  val isRadio: Boolean?,
  val audioStreams: List<BrandCoverFragment.AudioStream>?,
) : Fragment.Data {
  data class Logo(
    val type: ImageType,
    val accentColor: String,
    val url: String,
  )

  data class Livestream(
    val id: String,
    val quality: Quality?,
  )

  data class AudioStream(
    val url: String?,
  )
}
