/*
 * Immutable data for one sport entry. The id and title are required, and the description and
 * target link are optional. The keyword and image lists may hold null elements.
 */
package de.ixviren.graphql.schema.fragment

import app.graphql.ImageType
import app.graphql.PageType
import apollo.api.t0_2

data class SportFragment(
  val id: String,
  val title: String,
  val description: String?,
  val keywords: List<String?>,
  val targetLink: TargetLink?,
  val images: List<Image?>,
) : t0_2 {
  data class TargetLink(
    val title: String?,
    val type: PageType?,
    val url: String,
  )

  data class Image(
    val lightAccentColor: String,
    val darkAccentColor: String,
    val type: ImageType,
    val url: String,
  )
}
