/*
 * Immutable EPG entry for one show. Only title, time, progress and brand are required; the
 * optional fields describe the channel, its timing and an on-demand asset.
 */
package de.ixviren.mobile.app.epg

import app.core2.toUuid
import app.teaser2.VideoKind
import de.renmezo.pluggable.core.apollo.brand.Brand
import java.util.UUID

/**
 * eventId defaults to toUuid of text built from odcAssetId and startTime, and a null value appears
 * there as the text null.
 */
internal data class EpgData(
        val tvShowTitle: String,
        val time: String,
        val progress: Int,
        val hasInstantRestart: Boolean = false,
        val channelId: String? = null,
        val channelName: String? = null,
        val startTime: Long? = null,
        val duration: Long? = null,
        val isOnDemandChannel: Boolean = false,
        val odcAssetId: String? = null,
        val assetContentType: VideoKind? = null,
        val eventId: UUID = "$odcAssetId - $startTime".toUuid(),
        val brand: Brand,
)
