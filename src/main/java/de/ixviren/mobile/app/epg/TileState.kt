/*
 * Display state of one program tile. Only selected and epgData are required, and epgData may be
 * null.
 */
package de.ixviren.mobile.app.epg

import app.tracking5.TrackingEpgData

internal data class TileState(
        val selected: Boolean,
        val epgData: EpgData?,
        val trackingEpgData: TrackingEpgData? = null,
        val hasReminder: Boolean? = null,
        val isEventStream: Boolean? = null,
)
