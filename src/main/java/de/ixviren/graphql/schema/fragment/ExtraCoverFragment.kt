/*
 * Holds one cover entry as immutable data: the outer class carries identity, text, images, brands
 * and timing, while nested classes hold the video with its licenses and markers, a parent,
 * tracking and age rating. Tracking and age rating each wrap a single required fragment beside its
 * __typename.
 */
package de.ixviren.graphql.schema.fragment

import app.graphql.ExtraType
import app.graphql.ImageType
import app.graphql.LicenseType
import app.graphql.MarkerType2
import app.graphql.MarkingType
import apollo.FragmentData

/**
 * Images and brands are never null, so code can iterate them directly, though either list may be
 * empty or hold null entries; markings may be null.
 */
data class ExtraCoverFragment(
    val id: String,
    val markings: List<MarkingType?>?,
    val images: List<Image?>,
    val parent: Parent?,
    val path: String?,
    val title: String,
    val tracking: Tracking?,
    val type: ExtraType?,
    val video: Video?,
    val ageRating: AgeRating?,
    val brands: List<Brand?>,
    val description: String?,
    val endsAt: Long?,
) : FragmentData {
  data class Video(
    val id: String,
    val licenses: List<License?>?,
    val markers: List<Marker?>?,
    val duration: Int?,
  )

  /**
   * Carries __typename beside eight nullable fragment fields, so a reader picks the field that
   * matches the returned type; this class does not enforce which one is filled.
   */
  data class Parent(
    val __typename: String,
    val episodeCoverFragment: EpisodeCoverFragment?,
    val movieCoverFragment: MovieCoverFragment?,
    val seriesCoverFragment: SeriesCoverFragment?,
    val compilationCoverFragment: CompilationCoverFragment?,
    val sportsMatchCoverFragment: SportsMatchCoverFragment?,
    val sportsCompetitionFragment: SportsCompetitionFragment?,
    val sportsStageCoverFragment: SportsStageCoverFragment?,
    val seasonCoverFragment: SeasonCoverFragment?,
  )

  /**
   * Both dates are nullable, so a license may lack either bound.
   */
  data class License(
    val type: LicenseType?,
    val startDate: Long?,
    val endDate: Long?,
  )

  data class Logo(
    val url: String,
  )

  data class Tracking(
    val __typename: String,
    val trackingFragment: TrackingFragment,
  )

  data class AgeRating(
    val __typename: String,
    val ageRatingFragment: AgeRatingFragment,
  )

  data class Image(
    val lightAccentColor: String,
    val darkAccentColor: String,
    val type: ImageType,
    val url: String,
  )

  /**
   * Every brand must carry a logo, while opacity and path may be absent.
   */
  data class Brand(
    val id: String,
    val title: String,
    val logo: Logo,
    val logoOpacity: Int?,
    val path: String?,
  )

  /**
   * Start and end are each nullable, so a marker may lack either bound.
   */
  data class Marker(
    val type: MarkerType2?,
    val end: Int?,
    val start: Int?,
    val source: String?,
  )
}
