package app.lane

/**
 * Adds a check to LaneType that is true only for PLUS_LANE.
 */
fun LaneType.isPlusLane(): Boolean = this == LaneType.PLUS_LANE
