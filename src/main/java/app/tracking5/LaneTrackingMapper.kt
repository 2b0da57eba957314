package app.tracking5

import app.tracking.list.ListTrackingData

object LaneTrackingMapper {
fun toTrackingModel(data: LaneTrackingData?): ListTrackingData? {
	if(data == null) {
		return null
	}
	// listPosition receives the one-based position. laneId is not carried over.
	return ListTrackingData(
		listName = data.laneName,
		listType = data.laneType,
		listPosition = data.displayPosition,
		listRecoId = data.recoCorrelationId,
	)
}
}
