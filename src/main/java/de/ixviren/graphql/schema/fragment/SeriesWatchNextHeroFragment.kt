/*
 * Holds one GraphQL fragment's data for a series: its id and an optional watch-next entry that
 * nests an asset, whose episode details sit in onEpisode. Almost every level is nullable, so
 * readers must check each step of the chain before use.
 */
package de.ixviren.graphql.schema.fragment

import app.graphql.LicenseType
import app.graphql.MarkingType
import app.graphql.VideoQuality
import apollo.api.FragmentData

data class SeriesWatchNextHeroFragment(
    val id: String,
    val watchNext: WatchNext?
) : FragmentData {

    data class WatchNext(
        val label: String?,
        val isSubscriptionRequired: Boolean?,
        val isRegistrationRequired: Boolean?,
        val asset: Asset?
    )

    /**
     * __typename gives the asset's concrete type; onEpisode may be null, so episode fields are
     * reached only through it.
     */
    data class Asset(
        val __typename: String,
        val onEpisode: OnEpisode?
    )

    /**
     * Only id, title, genres and licenseTypes are non-null; every other field may be absent.
     */
    data class OnEpisode(
        val id: String,
        val markings: List<MarkingType>?,
        val preview: Boolean?,
        val resumePosition: ResumePosition?,
        val ageRating: AgeRating?,
        val video: Video?,
        val number: Int?,
        val season: Season?,
        val title: String,
        val endsAt: Long?,
        val genres: List<Genre>,
        val licenseTypes: List<LicenseType>,
        val tracking: Tracking?,
        val airdate: Long?,
        val productPlacement: Boolean?
    )

    data class ResumePosition(
        val position: Int
    )

    /**
     * Pairs __typename with the shared age-rating fragment, as Tracking does below.
     */
    data class AgeRating(
        val __typename: String,
        val ageRatingFragment: AgeRatingFragment
    )

    data class Video(
        val id: String,
        val duration: Int?,
        val quality: VideoQuality?
    )

    data class Season(
        val number: Int?
    )

    data class Genre(
        val name: String?,
        val type: String?
    )

    data class Tracking(
        val __typename: String,
        val trackingFragment: TrackingFragment
    )
}
