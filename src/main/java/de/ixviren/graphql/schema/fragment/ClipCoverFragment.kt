/*
 * Stores a clip's data as a tree of immutable data classes implementing FragmentData. The outer
 * class holds scalar fields and nested types: Video holds AudioLanguage and Marker lists, Brand
 * holds a Logo, and LinkedParent, Tracking and AgeRating point to other fragment types. Nothing
 * here parses or computes; equality, hashing and copy come from the constructor fields.
 */
package de.ixviren.graphql.schema.fragment

import apollo.api.FragmentData
import app.graphql.ClipType2
import app.graphql.ImageType
import app.graphql.MarkerType2
import app.graphql.MarkingType

/**
 * Nullable fields may be absent; images and brands are non-null but may be empty.
 */
data class ClipCoverFragment(
    val id: String,
    val clipType: ClipType2?,
    val title: String,
    val path: String?,
    val description: String?,
    val markings: List<MarkingType>?,
    val linkedParents: List<LinkedParent>?,
    val ageRating: AgeRating?,
    val tracking: Tracking?,
    val images: List<Image>,
    val brands: List<Brand>,
    val video: Video?,
    val endsAt: Long?
) : FragmentData {
    data class Brand(
        val id: String,
        val title: String,
        val logo: Logo,
        val logoOpacity: Int?,
        val path: String?
    )

    /**
     * Each possible parent fragment gets a nullable slot beside __typename; nothing here limits
     * how many are set.
     */
    data class LinkedParent(
        val __typename: String,
        val episodeCoverFragment: EpisodeCoverFragment?,
        val movieCoverFragment: MovieCoverFragment?,
        val seriesCoverFragment: SeriesCoverFragment?,
        val compilationCoverFragment: CompilationCoverFragment?,
        val sportsMatchCoverFragment: SportsMatchCoverFragment?,
        val sportsCompetitionFragment: SportsCompetitionFragment?,
        val sportsStageCoverFragment: SportsStageCoverFragment?,
        val seasonCoverFragment: SeasonCoverFragment?
    )

    data class Logo(
        val url: String
    )

    data class Image(
        val lightAccentColor: String,
        val darkAccentColor: String,
        val type: ImageType,
        val url: String
    )

    data class Marker(
        val type: MarkerType2?,
        val end: Int?,
        val start: Int?,
        val source: String?
    )

    data class Video(
        val id: String,
        val duration: Int?,
        val audioLanguages: List<AudioLanguage>?,
        val markers: List<Marker>?
    )

    data class AudioLanguage(
        val name: String?
    )

    /**
     * Wraps a shared fragment with its __typename instead of copying its fields; AgeRating does
     * the same.
     */
    data class Tracking(
        val __typename: String,
        val trackingFragment: TrackingFragment
    )

    data class AgeRating(
        val __typename: String,
        val ageRatingFragment: AgeRatingFragment
    )
}
