/*
 * Holds a page teaser cover as immutable values: a top record with text, path and date fields, a
 * list of images and a list of brands, where each brand has a logo and an optional livestream.
 */
package de.renmezo.pluggable.graphql.fragments.fragment

import o9.i0_2
import schema.ImageType
import schema.LiveStreamGroup
import schema.SettingsAdapter
import schema.StreamQuality

/**
 * The list fields are never null but may be empty, while every nullable field may be absent on its
 * own.
 */
data class PageTeaserCoverFragment(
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
    val teaserBrands: List<TeaserBrand>,
    val label: String?
) : i0_2 {
    /**
     * The livestream field is nullable, so callers must handle a brand without a stream.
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
     * Stream groups, quality and markings may each be null independently of the others.
     */
    data class Livestream(
        val id: String,
        val liveStreamGroups: List<LiveStreamGroup>?,
        val agofCode: String?,
        val title: String,
        val quality: StreamQuality?,
        val markings: List<SettingsAdapter>?
    )

    data class Logo(
        val accentColor: String,
        val url: String
    )
}
