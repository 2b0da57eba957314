/*
 * Holds an extra's fields as immutable nested data classes. Video, Brand and Parent each nest
 * further classes: markers and audio languages under Video, a Logo under Brand, and a sports match
 * with its competition under Parent. Tracking and AgeRating each wrap a further fragment type
 * together with its __typename, so those parts are reused rather than spelled out here.
 */
package de.ixviren.graphql.schema.fragment

import apollo.api.FragmentData
import app.graphql.ExtraType
import app.graphql.MarkerType2

/**
 * Extra data as ExtraFragmentImpl_ResponseAdapter reads and writes it: id, title and brands are
 * required (brand entries may be null); the rest may be null.
 */
data class ExtraFragment(
    val id: String,
    val title: String,
    val parent: Parent?,
    val type: ExtraType?,
    val video: Video?,
    val brands: List<Brand?>,
    val tracking: Tracking?,
    val ageRating: AgeRating?
) : FragmentData {
    /**
     * Both list fields may be null as a whole and may also hold null entries; duration may be null
     * too.
     */
    data class Video(
        val id: String,
        val duration: Int?,
        val audioLanguages: List<AudioLanguage?>?,
        val markers: List<Marker?>?
    )

    data class Marker(
        val type: MarkerType2?,
        val end: Int?,
        val start: Int?,
        val source: String?
    )

    data class AudioLanguage(
        val name: String?
    )

    /**
     * A Brand's logo is required, while logoOpacity and path may be absent.
     */
    data class Brand(
        val id: String,
        val logo: Logo,
        val title: String,
        val logoOpacity: Int?,
        val path: String?
    )

    data class Logo(
        val id: String,
        val url: String,
        val accentColor: String
    )

    /** Only a SportsMatch parent carries onSportsMatch. */
    data class Parent(
        val __typename: String,
        val onSportsMatch: OnSportsMatch?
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

    data class Tracking(
        val __typename: String,
        val trackingFragment: TrackingFragment
    )

    data class AgeRating(
        val __typename: String,
        val ageRatingFragment: AgeRatingFragment
    )
}
