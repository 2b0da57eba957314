package app.lane

/**
 * Distinguishes two kinds of lane, standard and plus, with no extra data.
 */
enum class LaneType {
  STANDARD_LANE,
  PLUS_LANE
}
