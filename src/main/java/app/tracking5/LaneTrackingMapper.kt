package app.tracking5

import app.tracking.list.ListTrackingData

fun LaneTrackingData?.toTrackingModel(): ListTrackingData? {
	if(this == null) {
		return null
	}
	// tilePosition receives the one-based position. laneId is not carried over.
	return ListTrackingData(
		listName = laneName,
		listType = laneType,
		tilePosition = displayPosition,
		recoCorrelationId = recoCorrelationId,
	)
}
