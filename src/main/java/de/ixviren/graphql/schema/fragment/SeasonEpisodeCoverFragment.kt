/*
 * Holds a nullable season whose nullable episode carries its __typename and an embedded
 * EpisodeCoverFragment.
 */
package de.ixviren.graphql.schema.fragment

import apollo.api.FragmentData

data class SeasonEpisodeCoverFragment(
    val season: Season?,
) : FragmentData {
    data class Season(
        val episode: Episode?,
    )

    data class Episode(
        val __typename: String,
        val episodeCoverFragment: EpisodeCoverFragment,
    )
}
