/*
 * Holds the data of an extra as immutable value types that nest its parent, video, brands,
 * tracking and age rating, and the data classes compare by value.
 */
package de.renmezo.pluggable.graphql.fragments.fragment

import graphqltype.ExtraType
import graphqltype.MarkerType
import o9.i0_2

/**
 * Besides id and title, only brands is non-null, so callers must null-check parent, type, video,
 * tracking and ageRating, while brands may still be empty.
 */
data class ExtraFragment(
  val id: String,
  val title: String,
  val parent: Parent?,
  val type: ExtraType?,
  val video: Video?,
  val brands: List<Brand>,
  val tracking: Tracking?,
  val ageRating: AgeRating?
) : i0_2 {

  /**
   * onSportsMatch is nullable, so a parent may carry only its type name.
   */
  data class Parent(
    val __typename: String,
    val onSportsMatch: OnSportsMatch?
  )

  data class Brand(
    val id: String,
    val logo: Logo,
    val title: String,
    val logoOpacity: Int?
  )

  data class Logo(
    val id: String,
    val url: String,
    val accentColor: String
  )

  data class Video(
    val id: String,
    val duration: Int?,
    val audioLanguages: List<AudioLanguage>?,
    val markers: List<Marker>?
  )

  data class Tracking(
    val agofCode: String?,
    val externalAssetId: String?,
    val brand: String?
  )

  /**
   * Pairs a shared AgeRatingFragment with its type name.
   */
  data class AgeRating(
    val __typename: String,
    val ageRatingFragment: AgeRatingFragment
  )

  data class OnSportsMatch(
    val id: String,
    val title: String,
    val sportsCompetition: SportsCompetition?
  )

  data class SportsCompetition(
    val id: String,
    val title: String,
    val description: String?
  )

  data class AudioLanguage(
    val name: String?
  )

  /**
   * Every field is nullable, so a marker may lack either bound or its type.
   */
  data class Marker(
    val type: MarkerType?,
    val end: Int?,
    val start: Int?,
    val source: String?
  )
}
