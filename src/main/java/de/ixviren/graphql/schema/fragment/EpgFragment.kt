/*
 * Holds the typed result of the EPG fragment: an entry's id, start and end as Long values, images
 * with accent colors, titles, and an optional livestream that nests a LivestreamFragment with its
 * __typename.
 */
package de.ixviren.graphql.schema.fragment

import app.graphql.ImageType
import apollo.api.t0_2

data class EpgFragment(
  val id: String,
  val startDate: Long,
  val endDate: Long,
  val images: List<Image>,
  val title: String,
  val secondaryTitle: String?,
  val livestream: Livestream?,
) : t0_2 {
  data class Image(
    val type: ImageType,
    val url: String,
    val lightAccentColor: String,
    val darkAccentColor: String,
  )

  data class Livestream(
    val __typename: String,
    val livestreamFragment: LivestreamFragment,
  )
}
