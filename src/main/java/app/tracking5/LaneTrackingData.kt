package app.tracking5

/**
 * Clean domain tracking data for lane interactions or view events.
 *
 * @property laneName The name of the lane (e.g. "Continue Watching").
 * @property laneType The ui tile type of the lane, Optional.
 * @property lanePosition Index in the list where the tile resides (start from 0)
 * @property recoCorrelationId Optional correlation ID for personalized content.
 * @property laneId Optional lane identifier for tracking purposes.
*/
data class LaneTrackingData(
	val laneName: String?,
	val laneType: String?,
	val lanePosition: Int,
	val recoCorrelationId: String? = null,
	val laneId: String? = null
) {
	/**
	 * One-based form of the zero-based lanePosition, so lane position 0 is reported as 1.
	 */
	val displayPosition: Int get() = lanePosition + 1
}
