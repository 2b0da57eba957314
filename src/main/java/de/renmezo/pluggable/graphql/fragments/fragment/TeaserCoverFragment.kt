/*
 * Holds one teaser cover as immutable values typed as a GraphQlFragment; it owns lists of
 * TeaserImage and TeaserBrand, and each brand nests a required Logo and an optional Livestream.
 */
package de.renmezo.pluggable.graphql.fragments.fragment

import schema.ImageType
import schema.LiveStreamGroup
import schema.Quality
import schema.SettingsAdapter

import api.GraphQlFragment

data class TeaserCoverFragment(
    val id: String,
    val title: String,
    val description: String?,
    val relatedPathText: String?,
    val relatedPath: String?,
    val path: String?,
    val information: String?,
    val keywords: List<String>,
    val teaserImages: List<TeaserImage>,
    val teaserStartDate: Long?,
    val teaserEndDate: Long?,
    val teaserBrands: List<TeaserBrand>
) : GraphQlFragment {

    /**
     * A brand always has a Logo, while livestream, hasVodContent and logoOpacity may be null.
     */
    data class TeaserBrand(
        val id: String,
        val livestream: Livestream?,
        val logo: Logo,
        val hasVodContent: Boolean?,
        val title: String,
        val logoOpacity: Int?
    )

    data class TeaserImage(
        val accentColor: String,
        val type: ImageType,
        val url: String
    )

    /**
     * The nullable lists can be null as well as empty, so callers must handle both cases.
     */
    data class Livestream(
        val id: String,
        val liveStreamGroups: List<LiveStreamGroup>?,
        val agofCode: String?,
        val title: String,
        val quality: Quality?,
        val markings: List<SettingsAdapter>?
    )

    data class Logo(
        val accentColor: String,
        val url: String
    )
}
