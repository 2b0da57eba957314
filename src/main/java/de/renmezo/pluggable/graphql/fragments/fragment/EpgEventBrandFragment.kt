/*
 * Immutable data classes model a brand as a nested tree: the brand holds an optional Livestream,
 * which holds logos, external IDs and a list of EpgEvent entries, each with an optional Program.
 * Being data classes, instances compare, hash and copy by value.
 */
package de.renmezo.pluggable.graphql.fragments.fragment

import hh0.LazyViewModel
import hh0.LiveStreamGroup
import hh0.SettingsAdapter
import hh0.StreamQuality
import o9.GraphQlFragment

/**
 * The brand's markings may be null as a whole or contain null entries, so callers must handle both
 * levels.
 */
data class EpgEventBrandFragment(
    val id: String,
    val markings: List<LazyViewModel?>?,
    val livestream: Livestream?,
    val logo: Logo1,
    val hasVodContent: Boolean?,
    val title: String
) : GraphQlFragment {
    /**
     * startDate and endDate are plain Long values, and this class does not check that start comes
     * before end.
     */
    data class EpgEvent(
        val startDate: Long,
        val endDate: Long,
        val program: Program?
    )

    /**
     * epgEvents itself is never null, though its entries may be; markings and liveStreamGroups may
     * be null as a whole.
     */
    data class Livestream(
        val id: String,
        val markings: List<SettingsAdapter?>?,
        val title: String,
        val agofCode: String?,
        val quality: StreamQuality?,
        val eventStream: Boolean?,
        val gracenoteId: String?,
        val liveStreamGroups: List<LiveStreamGroup?>?,
        val logo: Logo,
        val epgEvents: List<EpgEvent?>,
        val externalIds: ExternalIds?
    )

    /**
     * Logo1 adds a required accentColor; the brand uses Logo1 while Livestream uses Logo, which
     * has only a url.
     */
    data class Logo1(
        val accentColor: String,
        val url: String
    )

    /**
     * Program keeps __typename alongside six nullable variant holders, and nothing here enforces
     * how many are set, so readers should check each.
     */
    data class Program(
        val __typename: String,
        val onEpgEntry: OnEpgEntry?,
        val onMovie: OnMovie?,
        val onEpisode: OnEpisode?,
        val onExtra: OnExtra?,
        val onCompilationItem: OnCompilationItem?,
        val onSportsMatch: OnSportsMatch?
    )

    data class ExternalIds(
        val ait: String?,
        val onId: String?,
        val tsId: String?,
        val svcId: String?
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

    data class Logo(
        val url: String
    )

    data class OnSportsMatch(
        val __typename: String,
        val sportsMatchCoverFragment: SportsMatchCoverFragment
    )

    data class OnCompilationItem(
        val __typename: String,
        val compilationItemCoverFragment: CompilationItemCoverFragment
    )

    data class OnExtra(
        val __typename: String,
        val extraCoverFragment: ExtraCoverFragment
    )
}
