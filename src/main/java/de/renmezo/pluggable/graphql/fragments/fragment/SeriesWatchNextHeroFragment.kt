/*
 * Describes a series' watch-next entry as nested, immutable data classes with no logic. The outer
 * fragment holds WatchNext, which holds Asset, whose episode details branch into the smaller
 * classes below.
 */
package de.renmezo.pluggable.graphql.fragments.fragment

import graphqltypes.LicenseType
import graphqltypes.VideoQuality
import graphqlapi.GraphQlFragment

/**
 * The id is always set, but watchNext may be null, so callers must handle a series without one.
 */
data class SeriesWatchNextHeroFragment(
        val id: String,
        val watchNext: WatchNext?
) : GraphQlFragment {
    /**
     * All four fields are nullable, including both requirement flags, so null is distinct from
     * false.
     */
    data class WatchNext(
            val label: String?,
            val isSubscriptionRequired: Boolean?,
            val isRegistrationRequired: Boolean?,
            val asset: Asset?
    )

    /**
     * Episode details exist only where onEpisode is non-null, whatever __typename says.
     */
    data class Asset(
            val __typename: String,
            val onEpisode: OnEpisode?
    )

    /**
     * Only id, title, genres and licenseTypes are non-nullable, and the two lists may still be
     * empty.
     */
    data class OnEpisode(
            val id: String,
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
     * Unlike most wrappers here, it always carries a non-null AgeRatingFragment.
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
            val agofCode: String?,
            val externalAssetId: String?,
            val brand: String?
    )
}
