/*
 * Holds a livestream's fields as immutable data classes, with nested logo and brand types. Only id
 * and liveStreamLogo are required; markings, quality, brand and gracenoteId may be null. A Brand
 * requires its logo, while logoOpacity is optional.
 */
package de.renmezo.pluggable.graphql.fragments.fragment

import types.ImageType
import types.LivestreamQuality
import types.SettingsAdapter
import api.GraphQlFragment

data class LivestreamFragment(
  val id: String,
  val markings: List<SettingsAdapter>?,
  val quality: LivestreamQuality?,
  val liveStreamLogo: LiveStreamLogo,
  val brand: Brand?,
  val gracenoteId: String?
) : GraphQlFragment {
  data class LiveStreamLogo(
    val url: String
  )

  data class Logo(
    val url: String,
    val type: ImageType,
    val accentColor: String
  )

  data class Brand(
    val id: String,
    val logo: Logo,
    val title: String,
    val logoOpacity: Int?
  )
}
