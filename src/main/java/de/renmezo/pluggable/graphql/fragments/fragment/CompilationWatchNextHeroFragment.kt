/*
 * Holds the typed result of a GraphQL "watch next" fragment for a compilation: an id plus an
 * optional WatchNext, whose asset nests the item's details. Only id, title and the two lists are
 * non-null at the top of the item.
 */
package de.renmezo.pluggable.graphql.fragments.fragment

import hh0.LicenseType
import hh0.VideoQuality
import o9.GraphQlFragment

data class CompilationWatchNextHeroFragment(
    val id: String,
    val watchNext: WatchNext?
) : GraphQlFragment {
    data class WatchNext(
        val label: String?,
        val isSubscriptionRequired: Boolean?,
        val isRegistrationRequired: Boolean?,
        val compilationItemAsset: CompilationItemAsset?
    )
    /**
     * Callers must null-check onCompilationItem before reading any item field.
     */
    data class CompilationItemAsset(
        val __typename: String,
        val onCompilationItem: OnCompilationItem?
    )
    /**
     * Genres and licenseTypes are non-null but may be empty.
     */
    data class OnCompilationItem(
        val id: String,
        val resumePosition: ResumePosition?,
        val ageRating: AgeRating?,
        val video: Video?,
        val title: String,
        val endsAt: Long?,
        val genres: List<Genre>,
        val licenseTypes: List<LicenseType>,
        val tracking: Tracking?
    )
    data class ResumePosition(
        val position: Int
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
    /**
     * ageRatingFragment is always present whenever an AgeRating exists.
     */
    data class AgeRating(
        val __typename : String,
        val ageRatingFragment: AgeRatingFragment
    )
    data class Tracking(
        val agofCode: String?,
        val externalAssetId: String?,
        val brand: String?
    )
}
