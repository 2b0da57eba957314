/*
 * Trailer data with a required id, title and images list; list entries, video and video duration
 * may be null.
 */
package de.ixviren.graphql.schema.fragment

import apollo.api.t0_2

data class TrailerFragment(
  val id: String,
  val title: String,
  val images: List<Image?>,
  val video: Video?
) : t0_2 {
  data class Image(
    val id: String,
    val url: String,
  )

  data class Video(
    val id: String,
    val duration: Int?,
  )
}
