package app.teaser.tracking

import app.analytics.AnalyticsEvent
import de.renmezo.pluggable.core.cover.CoverIds

/**
 * Simple [AnalyticsEvent] wrapper providing teaser click tracking related parameters.
 */
@Deprecated("Use UnifiedTeaserClick to cut-off the core dependency")
open class TeaserClickEvent(
    laneLabel: String?,
    lanePosition: Int?,
    laneType: String?,
    teaserPosition: Int?,
    teasersCount: Int?,
    elementLabel: String? = null,
    assetId: String? = null,
    mediaId: String? = null,
    livestreamId: String? = null,
    channelId: String? = null,
    name: String = "Teaser Clicked",
) : AnalyticsEvent(name = name) {

    /**
     * Blank strings are turned into null, so an empty value is handled the same way as a missing
     * one.
     */
    private fun nonBlankOrNull(value: String?) = value?.takeIf { it.isNotBlank() }

    /** Puts the value under this key; a null value is left out. */
    private infix fun String.withIfNotNull(value: Any?) { if (value != null) putProperty(this, value) }

    /**
     * Integer parameters are passed as given, so zero is kept; only the string parameters go
     * through the blank check.
     */
    init {
        "laneLabel" withIfNotNull nonBlankOrNull(laneLabel)
        "lanePosition" withIfNotNull lanePosition
        "laneType" withIfNotNull nonBlankOrNull(laneType)
        "teaserPosition" withIfNotNull teaserPosition
        "teasersCount" withIfNotNull teasersCount
        "elementLabel" withIfNotNull nonBlankOrNull(elementLabel)
        "mediaId" withIfNotNull nonBlankOrNull(mediaId)
        "assetId" withIfNotNull nonBlankOrNull(assetId)
        "livestreamId" withIfNotNull nonBlankOrNull(livestreamId)
        "channelId" withIfNotNull nonBlankOrNull(channelId)
    }

    /**
     * Reads the [ids] and sets the corresponding identification parameters.
     */
    fun setIds(ids: CoverIds) {
        // Blank ids become null here. The overload applies the same check, so the outcome is the
        // same either way.
        setIds(
            channelId = nonBlankOrNull(ids.channelId),
            assetId = nonBlankOrNull(ids.assetId),
            livestreamId = nonBlankOrNull(ids.livestreamId),
            mediaId = nonBlankOrNull(ids.mediaId)
        )
    }

    /**
     * Puts the id parameters to the event ignoring null or blank [mediaId], [assetId],
     * [livestreamId] and [channelId].
     */
    fun setIds(
        mediaId: String? = null,
        assetId: String? = null,
        livestreamId: String? = null,
        channelId: String? = null,
    ) {
        "mediaId" withIfNotNull nonBlankOrNull(mediaId)
        "assetId" withIfNotNull nonBlankOrNull(assetId)
        "livestreamId" withIfNotNull nonBlankOrNull(livestreamId)
        "channelId" withIfNotNull nonBlankOrNull(channelId)
    }

}
