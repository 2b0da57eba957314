/*
 * Immutable data for a sport entry with an optional target link and a list of images; the lists
 * may not be null, but their elements may.
 */
package de.renmezo.pluggable.graphql.fragments.fragment

import hh0.ImageType
import hh0.TargetType
import o9.i0_2

data class SportFragment(
  val id: String,
  val title: String,
  val description: String?,
  val keywords: List<String?>,
  val targetLink: TargetLink?,
  val images: List<Image?>
) : i0_2 {
  data class TargetLink(
    val title: String?,
    val type: TargetType?,
    val url: String
  )
  data class Image(
    val accentColor: String,
    val type: ImageType,
    val url: String
  )
}
