/*
 * Describes one lane as a parcelable data class whose primary-constructor properties take part in
 * equals, hashCode, copy and Parcelize serialization. Assets and teasers live in private mutable
 * fields outside that constructor, so they are left out of all of those and stay only on the same
 * instance. They are filled through the secondary constructor or the setters. The type checks
 * combine type with anchorId to recognise special lanes.
 */
package epg.model

import android.os.Parcelable
import de.renmezo.pluggable.core.apollo.Image
import de.renmezo.pluggable.core.cover.ContentType
import app.model2.MediaExtra
import app.model2.TargetLink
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
    val ctaTitle: String? = null,
) : Parcelable {

    /**
     * Alternate constructor that also accepts assets and teasers; it always sets recoCorrelationId
     * to null and maps startPersonalisationInfo onto personalisationInfo.
     */
    constructor(
        id: String,
        headline: String? = null,
        description: String? = null,
        ctaCompactTitle: String? = null,
        ctaTitle: String? = null,
        isPersonalized: Boolean = false,
        type: LaneType = LaneType.UNKNOWN,
        assets: List<MediaExtra>? = null,
        teasers: List<TeaserEntity>? = null,
        anchorId: String? = null,
        targetLink: TargetLink? = null,
        contentType: ContentType? = null,
        startPersonalisationInfo: PersonalisationLaneInfo? = null,
        maxSelectionCount: Int? = null,
        image: Image? = null,
        infoTitle: String? = null,
        infoDescription: String? = null
    ) :
            this(id,
                headline,
                isPersonalized,
                type,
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
                ctaTitle = ctaTitle,
            )
    {
        // The field initializers below run during the primary constructor call, before this body,
        // so these assignments are not reset to null afterwards.
        this.assets = assets
        this.teasers = teasers
    }


    private var assets: List<MediaExtra>? = null

    private var teasers: List<TeaserEntity>? = null

    fun getTeasers(): List<TeaserEntity>? {
        return teasers
    }

    /**
     * Negation of containsType, so an empty list gives true.
     */
    fun excludesTypes(filterableTypes: List<LaneType>): Boolean {
        return !containsType(filterableTypes)
    }

    fun containsType(filterableTypes: List<LaneType>): Boolean {
        return type in filterableTypes
    }

    fun isRadioPlayerLane(): Boolean {
        // Both parts must hold, and a null anchorId gives false, so a TV_CHANNEL_LANE without an
        // anchor is not a radio player lane.
        return type == LaneType.TV_CHANNEL_LANE && anchorId?.let {
            anchorId == "radioplayer"
        } ?: false
    }

    fun isTop10Lane(): Boolean {
        // Example: a STANDARD_LANE with anchorId top-10 gives true, while a HERO_LANE with the
        // same anchor gives false.
        return type == LaneType.STANDARD_LANE && anchorId?.let {
            anchorId == "top-10"
        } ?: false
    }

    /**
     * Evaluates [condition] for radio player lanes; every other lane passes.
     */
    fun satisfiesRadioPlayerCondition(condition: () -> Boolean): Boolean {
        // condition is invoked only in the true branch, so it is never evaluated for other lanes.
        return when (isRadioPlayerLane()) {
            true -> condition()
            false -> true
        }
    }

    fun setAssets(assets: List<MediaExtra>?) {
        this.assets = assets
    }

    fun setTeasers(teasers: List<TeaserEntity>?) {
        this.teasers = teasers
    }

    fun getAssets(): List<MediaExtra>? {
        return assets
    }

    companion object LaneCompanion
}
