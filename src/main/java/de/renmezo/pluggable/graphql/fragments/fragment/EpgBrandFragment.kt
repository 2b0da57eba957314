/*
 * Models a brand record as immutable nested data classes, implementing GraphQlFragment. A brand
 * optionally holds one livestream, which in turn holds guide entries with their images, external
 * identifiers and a logo.
 */
package de.renmezo.pluggable.graphql.fragments.fragment

import hh0.ImageType
import hh0.LazyViewModel
import hh0.LiveStreamGroup
import hh0.SettingsAdapter
import hh0.StreamQuality
import o9.GraphQlFragment

/**
 * Each markings element may be null, as may the list itself, so readers must handle both cases.
 */
data class EpgBrandFragment(
    val id: String,
    val markings: List<LazyViewModel?>?,
    val livestream: Livestream?,
    val logo: Logo1,
    val hasVodContent: Boolean?,
    val title: String
) : GraphQlFragment {

    /**
     * Unlike most of its fields, epg is a non-null list, though it may be empty.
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
        val epg: List<Epg>,
        val externalIds: ExternalIds?,
        val logo: Logo
    )

    data class Epg(
        val id: String,
        val startDate: Long,
        val endDate: Long,
        val title: String,
        val secondaryTitle: String?,
        val images: List<Image>
    )

    data class Image(
        val id: String,
        val accentColor: String,
        val type: ImageType,
        val url: String
    )

    /**
     * Any of these identifiers may be absent independently of the others.
     */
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
     * Logo1 carries an accentColor that Logo lacks; the brand uses Logo1 and the livestream uses
     * Logo.
     */
    data class Logo1(
        val accentColor: String,
        val url: String
    )
}
