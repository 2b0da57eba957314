/*
 * Holds the typed result of a brand fragment: the brand's id, title, path, markings, logo and an
 * optional livestream, which carries its own logo, groups, external ids and a list of EPG events.
 * Each event wraps a program whose kind is modelled by one nullable wrapper per kind beside its
 * __typename string, each wrapper holding a further fragment. All classes are immutable data with
 * value equality and no behavior.
 */
package de.ixviren.graphql.schema.fragment

import apollo.api.FragmentData
import app.graphql.BrandMarking
import app.graphql.LiveStreamGroup
import app.graphql.SubscriptionTier
import app.graphql.VideoQuality

data class EpgEventBrandFragment(
    val id: String,
    val markings: List<BrandMarking?>?,
    val livestream: Livestream?,
    val logo: Logo1,
    val hasVodContent: Boolean?,
    val title: String,
    val path: String?
) : FragmentData {
    data class EpgEvent(
        val startDate: Long,
        val endDate: Long,
        val program: Program?
    )

    /**
     * Nothing here ties __typename to which on-type field is filled, so callers pick whichever
     * wrapper is non-null.
     */
    data class Program(
        val __typename: String,
        val onCompilationItem: OnCompilationItem?,
        val onSportsMatch: OnSportsMatch?,
        val onEpgEntry: OnEpgEntry?,
        val onMovie: OnMovie?,
        val onEpisode: OnEpisode?,
        val onExtra: OnExtra?,
        val onClip: OnClip?
    )

    data class ExternalIds(
        val ait: String?,
        val onId: String?,
        val tsId: String?,
        val svcId: String?
    )

    data class Logo(
        val url: String
    )

    /**
     * Unlike the other list fields here, epgEvents is non-null, so an empty list stands for no
     * events; its entries may still be null.
     */
    data class Livestream(
        val id: String,
        val markings: List<SubscriptionTier?>?,
        val title: String,
        val agofCode: String?,
        val quality: VideoQuality?,
        val eventStream: Boolean?,
        val gracenoteId: String?,
        val liveStreamGroups: List<LiveStreamGroup?>?,
        val logo: Logo,
        val epgEvents: List<EpgEvent?>,
        val externalIds: ExternalIds?
    )

    data class OnSportsMatch(
        val __typename: String,
        val sportsMatchCoverFragment: SportsMatchCoverFragment
    )

    data class OnEpgEntry(
        val __typename: String,
        val epgFragment: EpgFragment
    )

    data class OnMovie(
        val __typename: String,
        val movieCoverFragment: MovieCoverFragment
    )

    data class OnEpisode(
        val __typename: String,
        val episodeCoverFragment: EpisodeCoverFragment
    )

    data class OnCompilationItem(
        val __typename: String,
        val compilationItemCoverFragment: CompilationItemCoverFragment
    )

    data class OnClip(
        val __typename: String,
        val clipCoverFragment: ClipCoverFragment
    )

    data class OnExtra(
        val __typename: String,
        val extraCoverFragment: ExtraCoverFragment
    )

    /**
     * The brand logo also requires an accentColor, while the livestream Logo has only a url.
     */
    data class Logo1(
        val accentColor: String,
        val url: String
    )
}
