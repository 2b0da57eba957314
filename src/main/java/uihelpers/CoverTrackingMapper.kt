/*
 * Builds the analytics event sent when a playlist cover is selected. It combines the cover's id
 * and texts with lane context and with the caller's position, asset count, screen and optional
 * search term.
 */
package uihelpers

import analytics5.PlaylistSelectedEvent
import app.tracking5.LaneTrackingData
import de.renmezo.pluggable.core.cover.PlaylistCover
import de.renmezo.pluggable.core.cover.getLabelText
import de.renmezo.pluggable.core.cover.getTitleText

fun PlaylistCover.toCoverTracking(
    laneTracking: LaneTrackingData?,
    position: Int,
    assetCount: Int,
    screenName: String?,
    searchTerm: String? = null
): PlaylistSelectedEvent {
    val laneId = laneTracking?.laneId
    val laneName = laneTracking?.laneName
    val laneRow = laneTracking?.displayPosition
    // Without lane tracking data, the correlation id becomes "-1" while the other lane fields stay
    // null.
    val recoCorrelationId = laneTracking?.recoCorrelationId ?: "-1"
    val laneType = laneTracking?.laneType
    val playlistTitle = texts?.getTitleText()
    val playlistLabel = texts?.getLabelText()
    // Arguments are positional up to screenName, so their order must match the event
    // constructor's; the cover label is passed as elementName.
    return PlaylistSelectedEvent(
        id,
        position,
        playlistTitle,
        laneId,
        assetCount,
        laneName,
        laneRow,
        recoCorrelationId,
        laneType,
        screenName,
        searchTerm = searchTerm,
        elementName = playlistLabel
    )
}
