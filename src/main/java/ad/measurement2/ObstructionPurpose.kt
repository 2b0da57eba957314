package ad.measurement2

/**
 * Lists the purposes for which a view may overlay the ad. Both obstruction APIs default to
 * VIDEO_CONTROLS.
 */
enum class ObstructionPurpose {
    VIDEO_CONTROLS,
    CLOSE_AD,
    NOT_VISIBLE,
    OTHER,
}
