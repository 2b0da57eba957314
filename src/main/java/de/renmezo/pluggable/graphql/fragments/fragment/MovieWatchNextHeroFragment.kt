/*
 * Holds, as nested immutable data classes, a GraphQL fragment result for a movie's watch-next
 * hero: an id plus an optional watch-next block whose asset may carry movie details like resume
 * position, age rating, video, genres and tracking.
 */
package de.renmezo.pluggable.graphql.fragments.fragment

import types.LicenseType
import types.VideoQuality
import api.GraphQlFragment

data class MovieWatchNextHeroFragment(
  val id: String,
  val watchNext: WatchNext?
): GraphQlFragment {
  data class WatchNext(
    val label: String?,
    val isSubscriptionRequired: Boolean?,
    val isRegistrationRequired: Boolean?,
    val asset: Asset?
  )

  /**
   * Pairs the asset's __typename with an optional onMovie block, so callers must null-check
   * onMovie before reading movie fields.
   */
  data class Asset(
    val __typename: String,
    val onMovie: OnMovie?
  )

  data class OnMovie(
    val id: String,
    val resumePosition: ResumePosition?,
    val ageRating: AgeRating?,
    val video: Video?,
    val title: String,
    val endsAt: Long?,
    val genres: List<Genre>,
    val licenseTypes: List<LicenseType?>,
    val tracking: Tracking?,
    val productPlacement: Boolean?
  )

  data class ResumePosition(
    val position: Int
  )

  data class AgeRating(
    val __typename: String,
    val ageRatingFragment: AgeRatingFragment
  )

  data class Video(
    val id: String,
    val duration: Int?,
    val quality: VideoQuality?
  )

  data class Genre(
    val name: String?,
    val type: String?
  )

  data class Tracking(
    val agofCode: String?,
    val externalAssetId: String?,
    val brand: String?
  )
}
