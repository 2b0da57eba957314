/*
 * Describes one lane as a Parcelable value. Constructor properties carry its id, type and display
 * texts. The assets and teasers lists are mutable body fields, set after construction or by the
 * secondary constructor. Predicates classify the lane by type and anchorId for filtering.
 */
package de.renmezo.pluggable.core.data.graphql

import teaser.Teaser
import android.os.Parcelable
import de.renmezo.pluggable.core.apollo.Image
import de.renmezo.pluggable.core.apollo.Metadata
import de.renmezo.pluggable.core.apollo.TargetLink
import de.renmezo.pluggable.core.cover.ContentType
import kotlinx.parcelize.Parcelize

@Parcelize
data class Lane(
    val id: String,
    val headline: String? = null,
    val isPersonalized: Boolean = false,
    val type: LaneType = LaneType.UNKNOWN,
    val recoCorrelationId: String? = null,
    val anchorId: String? = null,
    val targetLink: TargetLink? = null,
    val contentType: ContentType? = null,
    val personalisationInfo: PersonalisationLaneInfo? = null,
    val maxSelectionCount: Int? = null,
    val image: Image? = null,
    val infoTitle: String? = null,
    val infoDescription: String? = null,
    val description: String? = null,
    val ctaCompactTitle: String? = null,
    val ctaTitle: String? = null
) : Parcelable {

    var assets: List<Metadata>? = null
    var teasers: List<Teaser>? = null

    /**
     * Takes assets and teasers as arguments and always passes null for recoCorrelationId. Its
     * startPersonalisationInfo argument becomes personalisationInfo.
     */
    constructor(
        id: String,
        headline: String? = null,
        description: String? = null,
        ctaCompactTitle: String? = null,
        ctaTitle: String? = null,
        isPersonalized: Boolean = false,
        type: LaneType = LaneType.UNKNOWN,
        assets: List<Metadata>? = null,
        teasers: List<Teaser>? = null,
        anchorId: String? = null,
        targetLink: TargetLink? = null,
        contentType: ContentType? = null,
        startPersonalisationInfo: PersonalisationLaneInfo? = null,
        maxSelectionCount: Int? = null,
        image: Image? = null,
        infoTitle: String? = null,
        infoDescription: String? = null
    ) : this(
        id = id,
        headline = headline,
        isPersonalized = isPersonalized,
        type = type,
        recoCorrelationId = null,
        anchorId = anchorId,
        targetLink = targetLink,
        contentType = contentType,
        personalisationInfo = startPersonalisationInfo,
        maxSelectionCount = maxSelectionCount,
        image = image,
        infoTitle = infoTitle,
        infoDescription = infoDescription,
        description = description,
        ctaCompactTitle = ctaCompactTitle,
        ctaTitle = ctaTitle
    ) {
        // Assigned in the body because the primary constructor has no parameters for these fields.
        this.assets = assets
        this.teasers = teasers
    }

    // Only radio player lanes depend on the given condition; all others pass.
    fun checkCondition(condition: () -> Boolean): Boolean = when {
        // The condition is invoked only for radio player lanes, for example a TV_CHANNEL_LANE with
        // anchorId "radioplayer". Any other lane returns true without calling it.
        isRadioPlayerLane -> condition()
        else -> true
    }

    /**
     * Exact complement of isTypeIncluded; with an empty list every lane counts as excluded.
     */
    fun isTypeExcluded(filterableTypes: List<LaneType>) = type !in filterableTypes

    fun isTypeIncluded(filterableTypes: List<LaneType>) = type in filterableTypes

    /**
     * A null anchorId yields false through the == true check, and the string comparison is
     * case-sensitive.
     */
    val isRadioPlayerLane: Boolean
        get() = type == LaneType.TV_CHANNEL_LANE && anchorId?.equals("radioplayer") == true

    /**
     * Matches only a STANDARD_LANE whose anchorId is exactly "top-10"; a null anchorId gives
     * false.
     */
    val isTop10Lane: Boolean
        get() = type == LaneType.STANDARD_LANE && anchorId?.equals("top-10") == true

    companion object
}
