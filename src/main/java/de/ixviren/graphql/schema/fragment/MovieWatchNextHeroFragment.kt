/*
 * Holds the data of a GraphQL fragment: a movie id and an optional watch-next entry whose asset
 * may carry movie details such as resume position, age rating, video, genres, license types and
 * tracking. The classes hold data and have no behavior. Nested classes mirror the nesting of the
 * response, and most fields are nullable.
 */
package de.ixviren.graphql.schema.fragment

import apollo.api.FragmentData
import app.graphql.LicenseType
import app.graphql.MarkingType
import app.graphql.VideoQuality

data class MovieWatchNextHeroFragment(
    val id: String,
    val watchNext: WatchNext?,
) : FragmentData {

    data class Tracking(
        val __typename: String,
        val trackingFragment: TrackingFragment,
    )

    data class WatchNext(
        val label: String?,
        val isSubscriptionRequired: Boolean?,
        val isRegistrationRequired: Boolean?,
        val asset: Asset?,
    )

    /**
     * onMovie is nullable, so callers must check it before reading any movie fields.
     */
    data class Asset(
        val __typename: String,
        val onMovie: OnMovie?,
    )

    /**
     * title, genres and licenseTypes are non-null, but the two lists may still be empty.
     */
    data class OnMovie(
        val id: String,
        val markings: List<MarkingType>?,
        val resumePosition: ResumePosition?,
        val ageRating: AgeRating?,
        val video: Video?,
        val title: String,
        val endsAt: Long?,
        val genres: List<Genre>,
        val licenseTypes: List<LicenseType>,
        val tracking: Tracking?,
        val productPlacement: Boolean?,
    )

    data class ResumePosition(
        val position: Int,
    )

    data class Video(
        val id: String,
        val duration: Int?,
        val quality: VideoQuality?,
    )

    data class AgeRating(
        val __typename: String,
        val ageRatingFragment: AgeRatingFragment,
    )

    data class Genre(
        val name: String?,
        val type: String?,
    )
}
