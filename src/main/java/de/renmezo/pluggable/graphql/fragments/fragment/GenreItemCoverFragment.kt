/*
 * Holds a parsed GraphQL fragment with an id, a title and an accent colour, plus an optional image
 * and path. Every field of the image is required.
 */
package de.renmezo.pluggable.graphql.fragments.fragment

import hh0.ImageType
import o9.GraphQlFragment

data class GenreItemCoverFragment(
    val id: String,
    val title: String,
    val accentColor: String,
    val image: Image?,
    val path: String?,
) : GraphQlFragment {

  data class Image(
      val accentColor: String,
      val type: ImageType,
      val url: String,
  )
}
