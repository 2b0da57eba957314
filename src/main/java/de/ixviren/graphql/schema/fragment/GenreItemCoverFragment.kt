/*
 * Plain value types for a parsed genre item cover, where id, title and accentColor are required
 * but image and path may be null.
 */
package de.ixviren.graphql.schema.fragment

import app.graphql.ImageType
import apollo.api.FragmentData

data class GenreItemCoverFragment(
  val id: String,
  val title: String,
  val accentColor: String,
  val image: Image?,
  val path: String?,
) : FragmentData {
  data class Image(
    val lightAccentColor: String,
    val darkAccentColor: String,
    val type: ImageType,
    val url: String,
  )
}
