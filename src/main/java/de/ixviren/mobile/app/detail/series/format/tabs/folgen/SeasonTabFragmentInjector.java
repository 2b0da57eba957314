/*
 * Declares the call that FormatSeasonLaneFragmentBase.inject() makes to fill an
 * EpisodesTabFragment's fields.
 */
package de.ixviren.mobile.app.detail.series.format.tabs.folgen;

public interface SeasonTabFragmentInjector {
    void injectFragment(EpisodesTabFragment episodesTabFragment);
}
