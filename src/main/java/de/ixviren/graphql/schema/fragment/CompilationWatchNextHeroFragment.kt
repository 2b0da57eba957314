/*
 * Models a GraphQL fragment as nested data classes with read-only properties: an id plus an
 * optional watch-next entry, whose asset holds the compilation item's details, ratings, video and
 * tracking.
 */
package de.ixviren.graphql.schema.fragment

import api.FragmentData
import app.graphql.LicenseType
import app.graphql.MarkingType
import app.graphql.VideoQuality

public data class CompilationWatchNextHeroFragment(
  public val id: String,
  public val watchNext: WatchNext?,
) : FragmentData {
  public data class WatchNext(
    public val label: String?,
    public val isSubscriptionRequired: Boolean?,
    public val isRegistrationRequired: Boolean?,
    public val compilationItemAsset: CompilationItemAsset?,
  )

  /**
   * onCompilationItem holds the fields selected only for the CompilationItem type, so callers must
   * null-check it rather than rely on __typename alone.
   */
  public data class CompilationItemAsset(
    public val __typename: String,
    public val onCompilationItem: OnCompilationItem?,
  )

  /**
   * markings may be null and may contain nulls; genres and licenseTypes are never null, though
   * licenseTypes entries can be.
   */
  public data class OnCompilationItem(
    public val id: String,
    public val markings: List<MarkingType?>?,
    public val resumePosition: ResumePosition?,
    public val ageRating: AgeRating?,
    public val video: Video?,
    public val title: String,
    public val endsAt: Long?,
    public val genres: List<Genre>,
    public val licenseTypes: List<LicenseType?>,
    public val tracking: Tracking?,
  )

  public data class ResumePosition(
    public val position: Int,
  )

  /**
   * Pairs the GraphQL type name with a shared, reusable rating fragment.
   */
  public data class AgeRating(
    public val __typename: String,
    public val ageRatingFragment: AgeRatingFragment,
  )

  public data class Video(
    public val id: String,
    public val duration: Int?,
    public val quality: VideoQuality?,
  )

  public data class Genre(
    public val name: String?,
    public val type: String?,
  )

  public data class Tracking(
    public val __typename: String,
    public val trackingFragment: TrackingFragment,
  )
}
