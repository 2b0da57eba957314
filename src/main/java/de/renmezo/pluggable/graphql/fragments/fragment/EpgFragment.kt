/*
 * Holds one parsed GraphQL fragment result: an id, start and end values, a list of possibly null
 * images, a title, and an optional secondary title and livestream.
 */
package de.renmezo.pluggable.graphql.fragments.fragment

import hh0.ImageType
import o9.GraphQlFragment

data class EpgFragment(
    val id: String,
    val startDate: Long,
    val endDate: Long,
    val images: List<Image?>,
    val title: String,
    val secondaryTitle: String?,
    val livestream: Livestream?,
) : GraphQlFragment {

  data class Image(
      val type: ImageType,
      val url: String,
      val accentColor: String,
  )

  /**
   * Keeps __typename next to the nested LivestreamFragment, and both are read from the same JSON
   * object.
   */
  data class Livestream(
      val __typename: String,
      val livestreamFragment: LivestreamFragment,
  )
}
