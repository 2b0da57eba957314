/*
 * Holds one teaser cover as an immutable value tree with the same shape as
 * PageTeaserCoverFragment, except that it has no label field and its Logo also carries
 * darkAccentColor. Teaser brands nest a required Logo and an optional Livestream.
 */
package de.ixviren.graphql.schema.fragment

import apollo.api.FragmentData
import app.graphql.ImageType
import app.graphql.LiveStreamGroup
import app.graphql.BrandMarking
import app.graphql.VideoQuality

/**
 * Teaser cover as TeaserCoverFragmentImpl_ResponseAdapter reads and writes it: id, title,
 * keywords, teaserImages and teaserBrands are required (their entries may be null); the rest may
 * be null.
 */
data class TeaserCoverFragment(
    val id: String,
    val title: String,
    val description: String?,
    val relatedPathText: String?,
    val relatedPath: String?,
    val path: String?,
    val information: String?,
    val keywords: List<String?>,
    val teaserImages: List<TeaserImage?>,
    val teaserStartDate: Long?,
    val teaserEndDate: Long?,
    val teaserBrands: List<TeaserBrand?>
) : FragmentData {
    data class TeaserBrand(
        val id: String,
        val livestream: Livestream?,
        val logo: Logo,
        val hasVodContent: Boolean?,
        val title: String,
        val logoOpacity: Int?,
        val path: String?
    )

    /**
     * Unlike PageTeaserCoverFragment.Logo, this one has darkAccentColor next to accentColor; both
     * are required.
     */
    data class Logo(
        val accentColor: String,
        val darkAccentColor: String,
        val url: String
    )

    data class TeaserImage(
        val lightAccentColor: String,
        val darkAccentColor: String,
        val type: ImageType,
        val url: String
    )

    /**
     * liveStreamGroups and markings may be null and may hold null entries; title is required.
     */
    data class Livestream(
        val id: String,
        val liveStreamGroups: List<LiveStreamGroup?>?,
        val agofCode: String?,
        val title: String,
        val quality: VideoQuality?,
        val markings: List<BrandMarking?>?
    )
}
